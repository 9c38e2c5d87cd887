/*
 * Publishes each emitted String as a SuccessEvent on the view model's all-country-region state
 * flow, replacing whatever value the flow held before.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

public final class CountryRegionSuccessCollector implements FlowCollector {

    public final LeagueTeamManagerViewModel viewModel;

    public CountryRegionSuccessCollector(LeagueTeamManagerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A non-String value fails here with ClassCastException; null passes the cast and is
        // wrapped unchanged.
        String data = (String) value;
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.viewModel.getAllCountryRegionFlow();
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(new Event.SuccessEvent(data));
        // Finishes without suspending, so the continuation is not used.
        return Unit.INSTANCE;
    }
}
