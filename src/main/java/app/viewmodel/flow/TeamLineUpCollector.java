/*
 * Publishes each emitted string into the team detail view model's line-up state as a success
 * event, replacing the previous value.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TeamLineUpCollector implements FlowCollector {
    public final TeamDetailViewModel teamDetailViewModel;

    public TeamLineUpCollector(TeamDetailViewModel teamDetailViewModel) {
        this.teamDetailViewModel = teamDetailViewModel;
    }

    /**
     * A value that is not a String throws ClassCastException. Nothing suspends, so emit returns
     * Unit immediately.
     */
    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        TeamDetailViewModel teamDetailViewModel = this.teamDetailViewModel;
        ((MutableStateFlow) teamDetailViewModel._teamLineUp).setValue(new Event.SuccessEvent((String) obj));
        return Unit.INSTANCE;
    }
}
