package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SelvaNorViewModel;
import coroutines.ContinuationRef;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlowImpl;
import runtime.UnitValue;

/**
 * Forwards each league info response string to the league detail flow as a success event.
 */
public final class LeagueInfoSuccessCollector implements FlowCollector {

    public final SelvaNorViewModel viewModel;

    public LeagueInfoSuccessCollector(SelvaNorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, ContinuationRef continuation) {
        // The cast fails with ClassCastException if the upstream emits anything but a String.
        String data = (String) value;
        StateFlowImpl mutableStateFlow = (StateFlowImpl) this.viewModel._leagueInfo;
        mutableStateFlow.getClass();
        mutableStateFlow.j(null, new Event.SuccessEvent(data));
        return UnitValue.INSTANCE;
    }
}
