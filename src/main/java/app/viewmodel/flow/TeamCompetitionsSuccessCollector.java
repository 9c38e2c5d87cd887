package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.n0_2;

/**
 * Forwards each team competitions string to the view model as a success event.
 */
public final class TeamCompetitionsSuccessCollector implements FlowCollector<String> {
    public final /* synthetic */ TeamDetailViewModel viewModel;

    public TeamCompetitionsSuccessCollector(TeamDetailViewModel teamDetailViewModel) {
        this.viewModel = teamDetailViewModel;
    }

    @Override
    public final Object emit(String str, Continuation continuation) {
        ((n0_2) this.viewModel._teamAllCompetitions).j(null, new Event.SuccessEvent(str));
        return Unit.INSTANCE;
    }
}
