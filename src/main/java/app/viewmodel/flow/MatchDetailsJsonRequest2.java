/*
 * Coroutine body that sends a match-detail request. It hands a new Gson instance, the captured
 * parameter map and a full URL to JsonRequestHelper.send, and returns that call's result. The URL
 * is the gateway base plus the details path from the view model's sport routes. That path is read
 * when the body runs, so the route in force at that moment is the one used.
 */
package app.viewmodel.flow;

import com.google.gson.Gson;
import com.tt.tosport.viewmodel.MatchDetailsViewModel;

import java.util.Map;

import app.network.ApiClient;
import okhttp3.MediaType;
import app.util2.JsonRequestHelper;

public final class MatchDetailsJsonRequest2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Captured once; create passes this same map reference to every new instance.
     */
    public final Map params;
    public final MatchDetailsViewModel viewModel;

    public MatchDetailsJsonRequest2(MatchDetailsViewModel matchDetailsViewModel, Map map, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = matchDetailsViewModel;
        this.params = map;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Carrying both captured fields over keeps each run's request inputs identical to those
        // given at construction.
        return new MatchDetailsJsonRequest2(this.viewModel, this.params, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MatchDetailsJsonRequest2) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any request is built.
        kotlin.ResultKt.throwOnFailure(obj);
        MediaType JSON_MEDIA_TYPE = ApiClient.JSON_MEDIA_TYPE;
        // A fresh Gson is created on every run; sportRoutes.getMatchDetail() has to return
        // non-null here or the chained getDetails() call throws.
        return JsonRequestHelper.send(new Gson(), 
              this.params, 
              "toJson(...)", 
              "https://gateway.example/".concat(this.viewModel.sportRoutes.getMatchDetail().getDetails()), 12);
    }
}
