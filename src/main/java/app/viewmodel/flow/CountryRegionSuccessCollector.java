package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel;
import coroutines.ContinuationRef;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlowImpl;
import runtime.UnitValue;

/**
 * Forwards each country/region response string to the same flow that CountryRegionLoadingHandler
 * resets, as a success event.
 */
public final class CountryRegionSuccessCollector implements FlowCollector {

    public final LeagueTeamManagerViewModel viewModel;

    public CountryRegionSuccessCollector(LeagueTeamManagerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, ContinuationRef continuation) {
        // The cast fails with ClassCastException if the upstream emits anything but a String.
        String data = (String) value;
        StateFlowImpl mutableStateFlow = (StateFlowImpl) this.viewModel.getAllCountryRegionFlow();
        mutableStateFlow.getClass();
        mutableStateFlow.j(null, new Event.SuccessEvent(data));
        return UnitValue.INSTANCE;
    }
}
