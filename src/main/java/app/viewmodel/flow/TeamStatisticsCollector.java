/*
 * Publishes each string emitted by a flow to the team detail view model's team statistics state as
 * a success event; the state keeps only the latest event.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TeamStatisticsCollector implements FlowCollector {
    public final TeamDetailViewModel viewModel;

    public TeamStatisticsCollector(TeamDetailViewModel teamDetailViewModel) {
        this.viewModel = teamDetailViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // Emissions must be strings or this cast throws ClassCastException.
        String str = (String) obj;
        TeamDetailViewModel teamDetailViewModel = this.viewModel;
        MutableStateFlow teamStatisticsFlow = teamDetailViewModel._bbTeamStatistics;
        Event eventSuccessEvent = new Event.SuccessEvent(str);
        teamStatisticsFlow.setValue(eventSuccessEvent);
        return kotlin.Unit.INSTANCE;
    }
}
