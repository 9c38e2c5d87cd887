/*
 * Forwards each team player string from a flow to the team detail view model as Event.SuccessEvent
 * on _teamPlayer.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TeamPlayerCollector implements FlowCollector {
    public final TeamDetailViewModel viewModel;

    public TeamPlayerCollector(TeamDetailViewModel teamDetailViewModel) {
        this.viewModel = teamDetailViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Non-String values fail here with ClassCastException. emit returns Unit without
        // suspending.
        String str = (String) obj;
        ((MutableStateFlow) this.viewModel._teamPlayer).setValue(new Event.SuccessEvent(str));
        return Unit.INSTANCE;
    }
}
