package app.viewmodel.flow;

import com.google.gson.Gson;
import com.tt.tosport.viewmodel.MatchDetailsViewModel;

import java.util.Map;

import app.network.ApiClient;
import okhttp3.MediaType;
import app.util2.JsonRequestHelper;

/**
 * Coroutine body that posts params as JSON to the match details path taken from the view model's
 * sport routes.
 */
public final class MatchDetailsJsonRequest2 extends M2.i implements T2.p_2 {
    public final Map params;
    public final MatchDetailsViewModel viewModel;

    public MatchDetailsJsonRequest2(MatchDetailsViewModel matchDetailsViewModel, Map map, K2.g_2 continuation) {
        super(2, continuation);
        this.viewModel = matchDetailsViewModel;
        this.params = map;
    }

    @Override
    public final K2.g_2 create(Object obj, K2.g_2 continuation) {
        // Each start builds its own instance sharing the view model and params.
        return new MatchDetailsJsonRequest2(this.viewModel, this.params, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MatchDetailsJsonRequest2) create(coroutineScope, (K2.g_2) continuation)).invokeSuspend(G2.t_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        L2.a_2 coroutineSingletons = L2.a_2.COROUTINE_SUSPENDED;
        a.a_2.c0(obj);
        MediaType JSON_MEDIA_TYPE = ApiClient.JSON_MEDIA_TYPE;
        // The route is read at run time, so a change to sportRoutes before launch changes the URL;
        // the path must have no leading slash.
        return JsonRequestHelper.send(new Gson(), 
              this.params, 
              "toJson(...)", 
              "https://gateway.example/".concat(this.viewModel.sportRoutes.routes.matchDetailsPath), 12);
    }
}
