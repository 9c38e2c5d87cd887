/*
 * Coroutine body that requests a player's detail. It passes a new Gson, the captured parameter map
 * and a URL built from the gateway base plus the view model's playerRoutes detail path to
 * JsonRequestHelper.send, and returns that result. create copies the view model and map references
 * into each new instance, so every run sends the same parameters.
 */
package app.viewmodel.flow;

import com.google.gson.Gson;
import com.tt.tosport.viewmodel.PlayerViewModel;

import java.util.Map;

import app.network.ApiClient;
import okhttp3.MediaType;
import app.util2.JsonRequestHelper;

public final class PlayerDetailRequest extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Shared by reference with every instance create produces; later changes to the map show up in
     * later runs.
     */
    public final Map params;
    public final PlayerViewModel viewModel;

    public PlayerDetailRequest(PlayerViewModel playerViewModel, Map map, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = playerViewModel;
        this.params = map;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The incoming scope object is ignored; only the captured view model and params decide the
        // request.
        return new PlayerDetailRequest(this.viewModel, this.params, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PlayerDetailRequest) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so no request goes out in that
        // case.
        kotlin.ResultKt.throwOnFailure(obj);
        MediaType JSON_MEDIA_TYPE = ApiClient.JSON_MEDIA_TYPE;
        // The path is appended directly to the gateway base, so the route must not begin with a
        // slash or the URL gets a double slash.
        return JsonRequestHelper.send(new Gson(), 
              this.params, 
              "toJson(...)", 
              "https://gateway.example/".concat(this.viewModel.playerRoutes.getDetail()), 12);
    }
}
