/*
 * Publishes each String emitted by the team count flow as an Event.SuccessEvent to _teamCount. The
 * write happens only while teamStatisticsRequestGate accepts the teamId captured at construction.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class TeamCountSuccessCollector implements FlowCollector {
    public final TeamDetailViewModel viewModel;
    public final int teamId;

    public TeamCountSuccessCollector(TeamDetailViewModel viewModel, int teamId) {
        this.viewModel = viewModel;
        this.teamId = teamId;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The cast happens before the gate check, so a non-String emission fails with
        // ClassCastException even when the id would be rejected.
        String response = (String) value;
        TeamDetailViewModel viewModel = this.viewModel;
        // A rejected id silently drops the response, and emit still returns Unit.
        if (viewModel.teamStatisticsRequestGate.isCurrent(this.teamId)) {
            MutableStateFlow flow = viewModel._teamCount;
            Event.SuccessEvent successEvent = new Event.SuccessEvent(response);
            MutableStateFlow mutable = (MutableStateFlow) flow;
            mutable.setValue(successEvent);
        }
        return Unit.INSTANCE;
    }
}
