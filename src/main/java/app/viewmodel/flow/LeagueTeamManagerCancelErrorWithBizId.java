/*
 * Reports a flow failure to a LeagueTeamManagerViewModel's traveller cancel collect flow as an
 * Event.ErrorEvent. Its text joins the error message and the bizId entry of a captured params map.
 * invoke builds a new handler with the same view model and map, bound to the given continuation.
 * It stores the throwable in error and runs invokeSuspend, which builds the text.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Map;

/**
 * Flow error handler that posts the error message, tagged with the request's
 * "bizId" parameter, as an ErrorEvent to the traveller cancel collect flow.
 */
public final class LeagueTeamManagerCancelErrorWithBizId extends SuspendLambda
        implements Function3<Object, Object, Object, Object> {

    /**
     * Request parameters captured at construction and passed on to each new handler that invoke
     * creates. Only the bizId entry is read.
     */
    public final Map<?, ?> params;
    public Throwable error;
    public final LeagueTeamManagerViewModel viewModel;

    public LeagueTeamManagerCancelErrorWithBizId(LeagueTeamManagerViewModel viewModel,
                                                 Map<?, ?> params,
                                                 Continuation<Object> completion) {
        super(3, completion);
        this.viewModel = viewModel;
        this.params = params;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        FlowCollector<? super String> collector = (FlowCollector<? super String>) p1;
        Throwable throwable = (Throwable) p2;
        Continuation<Object> continuation = (Continuation<Object>) p3;
        LeagueTeamManagerCancelErrorWithBizId suspendLambda =
                new LeagueTeamManagerCancelErrorWithBizId(viewModel, params, continuation);
        suspendLambda.error = throwable;
        suspendLambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);

        Throwable throwable = this.error;
        MutableStateFlow stateFlow = viewModel.getTravellerCancelCollectFlow();

        // String concatenation turns null into "null". A message "timeout" with bizId 42 gives
        // "timeout-bizId-42", and a missing message gives "null-bizId-42".
        String message = throwable.getMessage() + "-bizId-" + params.get("bizId");
        Event.ErrorEvent errorEvent = new Event.ErrorEvent(message);
        MutableStateFlow mutableStateFlow = (MutableStateFlow) stateFlow;
        // The ErrorEvent replaces the flow's current value, which
        // LeagueTeamManagerCancelLoadingStop and LeagueTeamManagerFavoriteCollector3 also write.
        mutableStateFlow.setValue(errorEvent);

        return Unit.INSTANCE;
    }
}
