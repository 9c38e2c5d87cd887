/*
 * Coroutine body that requests hot-league data. It chooses between two endpoint paths with
 * ApiEndpoints.selectBySport, joins the chosen path to the gateway base URL, and returns the
 * result of ApiClient.post with an empty body. No fields are captured, so every instance behaves
 * the same.
 */
package app.viewmodel.flow;

import app.config.ApiEndpoints;
import app.network.ApiClient;

import okhttp3.MediaType;

public final class HotLeagueRequest extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public HotLeagueRequest(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The arity of 2 matches the Function2 shape; the incoming scope object is not kept.
        return new HotLeagueRequest(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((HotLeagueRequest) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MediaType JSON_MEDIA_TYPE = ApiClient.JSON_MEDIA_TYPE;
        // Which of the two paths is returned depends on state held in ApiEndpoints when this runs,
        // not when the lambda was built.
        String selectBySport = ApiEndpoints.INSTANCE.selectBySport("app/v1/sports/index/league/hot", "app/v1/bb/sports/index/league/hot");
        return ApiClient.post(12, "https://gateway.example/".concat(selectBySport), "");
    }
}
