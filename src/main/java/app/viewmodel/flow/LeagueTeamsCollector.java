/*
 * Publishes each String emitted by the league teams flow as an Event.SuccessEvent. It reaches the
 * state flow through the view model's getLeagueTeamsFlow getter rather than a field.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class LeagueTeamsCollector implements FlowCollector {
    public final LeagueTeamManagerViewModel viewModel;

    public LeagueTeamsCollector(LeagueTeamManagerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The cast requires String emissions. Anything else throws ClassCastException before
        // setValue runs.
        String response = (String) value;
        MutableStateFlow flow = this.viewModel.getLeagueTeamsFlow();
        Event.SuccessEvent successEvent = new Event.SuccessEvent(response);
        MutableStateFlow mutable = (MutableStateFlow) flow;
        mutable.setValue(successEvent);
        return Unit.INSTANCE;
    }
}
