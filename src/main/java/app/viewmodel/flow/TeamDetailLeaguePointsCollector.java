/*
 * Forwards each string a flow emits into a TeamDetailViewModel's _leaguePoints state as an
 * Event.SuccessEvent.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

/**
 * Posts each received value as a SuccessEvent to TeamDetailViewModel's league points state.
 */
public final class TeamDetailLeaguePointsCollector implements FlowCollector<String> {

    public final TeamDetailViewModel viewModel;

    public TeamDetailLeaguePointsCollector(TeamDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(String p1, Continuation<? super Unit> continuation) {
        MutableStateFlow stateFlow = viewModel._leaguePoints;
        Event.SuccessEvent successEvent = new Event.SuccessEvent(p1);
        MutableStateFlow mutableStateFlow = (MutableStateFlow) stateFlow;
        // setValue replaces whatever the state held, including a LoadingEvent(false) from
        // TeamDetailLeaguePointsLoadingStop. A value equal to the current one is not re-emitted,
        // and emit returns Unit without suspending.
        mutableStateFlow.setValue(successEvent);
        return Unit.INSTANCE;
    }
}
