package app.viewmodel.flow;

import okhttp3.MediaType;
import kotlinx.coroutines.CoroutineScope;

import app.network.ApiClient;
import kotlin.coroutines.Continuation;
import units.UnitValue;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.CoroutineLambda;
import results.ResultKt;

/**
 * Coroutine body that requests the credit task reward status with an empty payload.
 */
public final class CreditTaskRewardRequest extends CoroutineLambda implements Function2 {
    @Override // app.coroutines.internal.CoroutineLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new CreditTaskRewardRequest(2, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance per call, so no state is shared between invocations.
        return ((CreditTaskRewardRequest) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override // app.coroutines.internal.CoroutineLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.checkResult(obj);
        MediaType mediaType = ApiClient.JSON_MEDIA_TYPE;
        // Returns whatever sendRequest yields. The first argument is passed through unchanged to
        // the client.
        return ApiClient.sendRequest(12, "https://gateway.sports.example/app/v1/credit/checkTaskRewardStatus", "");
    }

    public CreditTaskRewardRequest(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
