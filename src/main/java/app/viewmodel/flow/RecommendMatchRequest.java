/*
 * Runs as a coroutine block that builds the recommended-match endpoint and returns the result of
 * one ApiClient.get call. invoke asks create for a new instance tied to the given continuation and
 * runs that instance's invokeSuspend. create ignores its scope argument, so no state passes
 * between instances.
 */
package app.viewmodel.flow;

import app.network.ApiClient;
import app.config.ApiEndpoints;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.MediaType;

/**
 * Coroutine block that requests the recommended matches, choosing the endpoint
 * path by the selected sport.
 */
public final class RecommendMatchRequest extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public RecommendMatchRequest(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Continuation<Object> p2a = (Continuation<Object>) p2;
        RecommendMatchRequest suspendLambda = (RecommendMatchRequest) create((CoroutineScope) p1, p2a);
        return suspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);

        MediaType JSON_MEDIA_TYPE = ApiClient.JSON_MEDIA_TYPE;
        // selectBySport is given two relative paths, one with a bb segment, and the one it returns
        // is appended to the base address. The base ends in a slash and the paths start without
        // one, so concat produces a single separator.
        String str = "https://api.example/".concat(
                ApiEndpoints.selectBySport("app/v1/sports/index/match/recommend",
                        "app/v1/bb/sports/index/match/recommend"));

        return ApiClient.get(12, str, "");
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new RecommendMatchRequest(2, completion);
    }
}
