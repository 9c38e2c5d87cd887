/*
 * Suspend lambda that sends the captured parameter map as a JSON request to the match detail
 * details route and returns the response paired with a timestamp in whole seconds. Each run gets a
 * fresh instance from create holding the same view model and map.
 */
package app.viewmodel.flow;

import com.google.gson.Gson;
import com.tt.tosport.viewmodel.MatchDetailsViewModel;

import java.util.Map;

import okhttp3.MediaType;
import app.network.ApiClient;
import app.util2.JsonRequestHelper;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MatchJsonRequest extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Map params;
    public final MatchDetailsViewModel viewModel;

    public MatchJsonRequest(MatchDetailsViewModel matchDetailsViewModel, Map map, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = matchDetailsViewModel;
        this.params = map;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new MatchJsonRequest(this.viewModel, this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MatchJsonRequest) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MediaType mediaType = ApiClient.JSON_MEDIA_TYPE;
        // Only the appended details path comes from the view model's sport routes. In the Pair
        // below, Java evaluates arguments left to right, so the clock is read only after
        // requestJson returns; integer division truncates, so 12345 ms gives 12.
        String str = "https://gateway.service-api.example/".concat(this.viewModel.sportRoutes.getMatchDetail().getDetails());
        // Pairs the response with the request time in seconds
        return new kotlin.Pair(JsonRequestHelper.requestJson(new Gson(), this.params, "toJson(...)", str, 12), new Long(System.currentTimeMillis() / ((long) 1000)));
    }
}
