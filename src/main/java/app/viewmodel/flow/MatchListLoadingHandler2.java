package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;
import coroutinebase.SuspendLambdaBase;
import coroutines.ContinuationRef;
import functions.TriFunction;
import intrinsics.SuspendState;
import kotlinx.coroutines.flow.StateFlowImpl;
import results.ResultChecks;
import runtime.UnitValue;

/**
 * Clears the loading state of the team detail match-list flow when its upstream flow finishes,
 * normally or with an error.
 */
public final class MatchListLoadingHandler2 extends SuspendLambdaBase implements TriFunction {
    public final TeamDetailViewModel viewModel;

    public MatchListLoadingHandler2(TeamDetailViewModel viewModel, ContinuationRef continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
    }

    // Invoked with (collector, throwable, continuation)
    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        // A fresh instance per call keeps completions independent; the collector and throwable are
        // not used.
        return new MatchListLoadingHandler2(this.viewModel, (ContinuationRef) continuation).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        StateFlowImpl mutableStateFlow = (StateFlowImpl) this.viewModel._matchList;
        mutableStateFlow.getClass();
        // LoadingEvent(false) replaces whatever event the match-list flow held before.
        mutableStateFlow.j(null, new Event.LoadingEvent(false));
        return UnitValue.INSTANCE;
    }
}
