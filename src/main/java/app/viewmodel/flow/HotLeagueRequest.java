package app.viewmodel.flow;

import app.config.ApiEndpoints;
import app.network.ApiClient;

import okhttp3.MediaType;

/**
 * Coroutine body that posts an empty body to the hot league endpoint chosen by sport.
 */
public final class HotLeagueRequest extends M2.i implements T2.p_2 {
    public HotLeagueRequest(int arity, K2.g_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final K2.g_2 create(Object obj, K2.g_2 continuation) {
        // Arity is fixed at 2, matching the scope and continuation taken by invoke.
        return new HotLeagueRequest(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((HotLeagueRequest) create(coroutineScope, (K2.g_2) continuation)).invokeSuspend(G2.t_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        L2.a_2 coroutineSingletons = L2.a_2.COROUTINE_SUSPENDED;
        a.a_2.c0(obj);
        MediaType JSON_MEDIA_TYPE = ApiClient.JSON_MEDIA_TYPE;
        // selectBySport picks one of the two paths; neither has a leading slash, so the
        // concatenated URL stays well formed.
        String selectBySport = ApiEndpoints.selectBySport("app/v1/sports/index/league/hot", "app/v1/bb/sports/index/league/hot");
        return ApiClient.post(12, "https://gateway.example/".concat(selectBySport), "");
    }
}
