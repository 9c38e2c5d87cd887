package app.viewmodel.flow;

import com.google.gson.Gson;
import com.tt.tosport.viewmodel.PlayerViewModel;

import java.util.Map;

import app.network.ApiClient;
import okhttp3.MediaType;
import app.util2.JsonRequestHelper;

/**
 * Coroutine body that posts params as JSON to the player detail path and returns the helper's
 * result.
 */
public final class PlayerDetailRequest extends M2.i implements T2.p_2 {
    public final Map params;
    public final PlayerViewModel viewModel;

    public PlayerDetailRequest(PlayerViewModel playerViewModel, Map map, K2.g_2 continuation) {
        super(2, continuation);
        this.viewModel = playerViewModel;
        this.params = map;
    }

    @Override
    public final K2.g_2 create(Object obj, K2.g_2 continuation) {
        // Each start gets its own instance carrying the same view model and params.
        return new PlayerDetailRequest(this.viewModel, this.params, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PlayerDetailRequest) create(coroutineScope, (K2.g_2) continuation)).invokeSuspend(G2.t_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        L2.a_2 coroutineSingletons = L2.a_2.COROUTINE_SUSPENDED;
        a.a_2.c0(obj);
        MediaType JSON_MEDIA_TYPE = ApiClient.JSON_MEDIA_TYPE;
        // The path is appended directly to the gateway base, so detailPath must not begin with a
        // slash or the URL gets a double slash.
        return JsonRequestHelper.send(new Gson(), 
              this.params, 
              "toJson(...)", 
              "https://gateway.example/".concat(this.viewModel.playerRoutes.detailPath), 12);
    }
}
