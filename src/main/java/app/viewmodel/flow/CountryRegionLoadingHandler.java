package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel;
import coroutinebase.SuspendLambdaBase;
import coroutines.ContinuationRef;
import functions.TriFunction;
import intrinsics.SuspendState;
import kotlinx.coroutines.flow.StateFlowImpl;
import results.ResultChecks;
import runtime.UnitValue;

/**
 * Clears the loading state of the country/region flow when its upstream flow finishes; created
 * with arity 3 to match the (collector, throwable, continuation) call.
 */
public final class CountryRegionLoadingHandler extends SuspendLambdaBase implements TriFunction {
    public final LeagueTeamManagerViewModel viewModel;

    public CountryRegionLoadingHandler(LeagueTeamManagerViewModel viewModel, ContinuationRef continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
    }

    // Invoked with (collector, throwable, continuation)
    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        // Each call builds a fresh instance so no state is shared between completions; the
        // collector and throwable are ignored here.
        return new CountryRegionLoadingHandler(this.viewModel, (ContinuationRef) continuation).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        StateFlowImpl mutableStateFlow = (StateFlowImpl) this.viewModel.getAllCountryRegionFlow();
        mutableStateFlow.getClass();
        // Publishes LoadingEvent(false) to the flow, whether the upstream ended normally or with
        // an error.
        mutableStateFlow.j(null, new Event.LoadingEvent(false));
        return UnitValue.INSTANCE;
    }
}
