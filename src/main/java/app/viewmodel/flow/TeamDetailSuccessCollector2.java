/*
 * Sets each emitted string as a success event on the team detail view model's team detail state
 * flow and completes emit immediately with Unit.
 */
package app.viewmodel.flow;

import com.tt.tosport.viewmodel.TeamDetailViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TeamDetailSuccessCollector2 implements FlowCollector {
    public final TeamDetailViewModel viewModel;

    public TeamDetailSuccessCollector2(TeamDetailViewModel teamDetailViewModel) {
        this.viewModel = teamDetailViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Anything but a String fails this cast and leaves the flow unchanged.
        String str = (String) obj;
        ((MutableStateFlow) this.viewModel._teamDetail).setValue(new com.tt.tosport.sealed.Event.SuccessEvent(str));
        return Unit.INSTANCE;
    }
}
