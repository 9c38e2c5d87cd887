/*
 * Suspend lambda that sends the captured parameter map as a JSON request to the match detail tabs
 * route and returns whatever JsonRequestHelper.requestJson returns. create and invoke copy the
 * view model and map into a fresh instance, which runs once with Unit as input.
 */
package app.viewmodel.flow;

import com.google.gson.Gson;
import com.tt.tosport.viewmodel.MatchDetailsViewModel;

import java.util.Map;

import okhttp3.MediaType;
import app.network.ApiClient;
import app.util2.JsonRequestHelper;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MatchDetailsJsonRequest extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Map params;
    public final MatchDetailsViewModel viewModel;

    public MatchDetailsJsonRequest(MatchDetailsViewModel matchDetailsViewModel, Map map, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = matchDetailsViewModel;
        this.params = map;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new MatchDetailsJsonRequest(this.viewModel, this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MatchDetailsJsonRequest) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MediaType mediaType = ApiClient.JSON_MEDIA_TYPE;
        // The address is a fixed gateway base with the tabs path from the view model's sport
        // routes appended; the Gson instance, map, literal text and 12 are handed to requestJson
        // as given.
        return JsonRequestHelper.requestJson(new Gson(), this.params, "toJson(...)", "https://gateway.service-api.example/".concat(this.viewModel.sportRoutes.getMatchDetail().getTabs()), 12);
    }
}
