package app.viewmodel.flow;

import com.google.gson.Gson;
import com.tt.tosport.viewmodel.MatchDetailsViewModel;

import java.util.Map;

import okhttp3.MediaType;
import app.network.ApiClient;
import app.util2.JsonRequestHelper;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Posts the captured parameters as JSON to the match details endpoint and returns the raw result.
 */
public final class MatchDetailsJsonRequest extends SuspendLambda implements functions.Function2 {
    public final Map params;
    public final MatchDetailsViewModel viewModel;

    public MatchDetailsJsonRequest(MatchDetailsViewModel matchDetailsViewModel, Map map, continuations.Continuation continuation) {
        super(2, continuation);
        this.viewModel = matchDetailsViewModel;
        this.params = map;
    }

    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        return new MatchDetailsJsonRequest(this.viewModel, this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MatchDetailsJsonRequest) create(obj, (continuations.Continuation) continuation)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        app.coroutines.CoroutineSingletons coroutineSingletons = app.coroutines.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultKt.throwOnFailure(obj);
        MediaType mediaType = ApiClient.JSON_MEDIA_TYPE;
        // Unlike the match request, no timestamp is attached; the base URL is joined to the path
        // with no separator added.
        return JsonRequestHelper.requestJson(new Gson(), this.params, "toJson(...)", "https://gateway.service-api.example/".concat(this.viewModel.sportRoutes.endpoints.matchDetailsPath), 12);
    }
}
