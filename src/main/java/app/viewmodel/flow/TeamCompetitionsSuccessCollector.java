/*
 * Wraps each emitted string in a success event and sets it as the current value of the team detail
 * view model's all-competitions state flow, replacing any earlier loading or error event.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TeamCompetitionsSuccessCollector implements FlowCollector<String> {
    public final /* synthetic */ TeamDetailViewModel viewModel;

    public TeamCompetitionsSuccessCollector(TeamDetailViewModel teamDetailViewModel) {
        this.viewModel = teamDetailViewModel;
    }

    /**
     * Sets the flow value and returns Unit without suspending.
     */
    @Override
    public final Object emit(String str, Continuation continuation) {
        ((MutableStateFlow) this.viewModel._teamAllCompetitions).setValue(new Event.SuccessEvent(str));
        return Unit.INSTANCE;
    }
}
