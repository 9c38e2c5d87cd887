package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

import kotlin.coroutines.Continuation;
import units.UnitValue;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.n0_2;

/**
 * Pushes each emitted String into the team detail view model's line-up state as a success event.
 */
public final class TeamLineUpCollector implements FlowCollector {
    public final TeamDetailViewModel teamDetailViewModel;

    public TeamLineUpCollector(TeamDetailViewModel teamDetailViewModel) {
        this.teamDetailViewModel = teamDetailViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        TeamDetailViewModel teamDetailViewModel = this.teamDetailViewModel;
        ((n0_2) teamDetailViewModel._teamLineUp).j(null, new Event.SuccessEvent((String) obj));
        // Always returns unit without suspending.
        return UnitValue.INSTANCE;
    }
}
