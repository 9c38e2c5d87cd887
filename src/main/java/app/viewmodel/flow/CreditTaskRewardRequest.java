/*
 * Coroutine body that makes one request through ApiClient.sendRequest for the credit task reward
 * status and returns that call's result as its own. invoke builds a fresh instance through create
 * and then runs invokeSuspend with Unit.
 */
package app.viewmodel.flow;

import okhttp3.MediaType;
import kotlinx.coroutines.CoroutineScope;

import app.network.ApiClient;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class CreditTaskRewardRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new CreditTaskRewardRequest(2, continuation);
    }

    /**
     * The first argument is cast to CoroutineScope only so it can be passed to create, which
     * ignores it. An argument of another type throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CreditTaskRewardRequest) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MediaType mediaType = ApiClient.JSON_MEDIA_TYPE;
        // No response handling happens here; whatever sendRequest returns goes straight back to
        // the caller of invoke.
        return ApiClient.sendRequest(12, "https://gateway.sports.example/app/v1/credit/checkTaskRewardStatus", "");
    }

    /**
     * The arity is handed to SuspendLambda unchanged. create always passes 2, matching the two
     * arguments invoke takes.
     */
    public CreditTaskRewardRequest(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
