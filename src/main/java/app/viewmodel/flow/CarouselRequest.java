/*
 * Coroutine body that requests carousel data. Each run picks one of two endpoint paths through
 * ApiEndpoints.selectBySport, appends it to the gateway base URL and returns the result of
 * ApiClient.post with an empty body. Nothing is captured, so create only rebuilds an identical
 * instance.
 */
package app.viewmodel.flow;

import app.config.ApiEndpoints;
import app.network.ApiClient;

import okhttp3.MediaType;

public final class CarouselRequest extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public CarouselRequest(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CarouselRequest(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call runs on a fresh instance from create, started with Unit because there is no
        // earlier result to resume from.
        return ((CarouselRequest) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MediaType JSON_MEDIA_TYPE = ApiClient.JSON_MEDIA_TYPE;
        String selectBySport = ApiEndpoints.INSTANCE.selectBySport("app/v1/sports/index/carousel", "app/v1/bb/sports/index/carousel");
        // Neither candidate path starts with a slash, so concatenating it with the slash-ending
        // base gives exactly one separator.
        return ApiClient.post(12, "https://gateway.example/".concat(selectBySport), "");
    }
}
