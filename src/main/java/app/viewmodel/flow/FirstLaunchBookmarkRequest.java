/*
 * Runs as a coroutine block that calls ApiClient.get once with the fixed first-login recommended
 * bookmark endpoint and returns whatever that call returns. invoke calls create to get a new
 * instance for the given continuation and then runs that instance's invokeSuspend.
 */
package app.viewmodel.flow;

import app.network.ApiClient;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.MediaType;

/**
 * Coroutine block that requests the recommended bookmark list shown on first login.
 */
public final class FirstLaunchBookmarkRequest extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public FirstLaunchBookmarkRequest(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Continuation<Object> p2a = (Continuation<Object>) p2;
        // create ignores its scope argument, so p1 only has to pass the CoroutineScope cast. The
        // new block carries no state over from this one.
        FirstLaunchBookmarkRequest suspendLambda = (FirstLaunchBookmarkRequest) create((CoroutineScope) p1, p2a);
        return suspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);

        MediaType JSON_MEDIA_TYPE = ApiClient.JSON_MEDIA_TYPE;
        String endpoint = "https://api.example/app/v1/team/sport/firstLogin/recommendBookmarkList";

        // The value from ApiClient.get is returned unchanged as the block's result.
        return ApiClient.get(14, endpoint, null);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new FirstLaunchBookmarkRequest(2, completion);
    }
}
