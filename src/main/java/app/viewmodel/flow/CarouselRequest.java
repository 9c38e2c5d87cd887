package app.viewmodel.flow;

import app.config.ApiEndpoints;
import app.network.ApiClient;

import okhttp3.MediaType;

/**
 * Coroutine body that posts an empty body to the carousel endpoint chosen by sport.
 */
public final class CarouselRequest extends M2.i implements T2.p_2 {
    public CarouselRequest(int arity, K2.g_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final K2.g_2 create(Object obj, K2.g_2 continuation) {
        // Arity is fixed at 2 here, matching the scope and continuation taken by invoke.
        return new CarouselRequest(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CarouselRequest) create(coroutineScope, (K2.g_2) continuation)).invokeSuspend(G2.t_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        L2.a_2 coroutineSingletons = L2.a_2.COROUTINE_SUSPENDED;
        a.a_2.c0(obj);
        MediaType JSON_MEDIA_TYPE = ApiClient.JSON_MEDIA_TYPE;
        // selectBySport picks one of the two paths; both lack a leading slash so the concatenated
        // URL stays well formed.
        String selectBySport = ApiEndpoints.selectBySport("app/v1/sports/index/carousel", "app/v1/bb/sports/index/carousel");
        return ApiClient.post(12, "https://gateway.example/".concat(selectBySport), "");
    }
}
