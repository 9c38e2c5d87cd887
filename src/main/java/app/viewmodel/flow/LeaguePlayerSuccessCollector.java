package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SelvaNorViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.n0_2;

/**
 * Forwards each league player string to the view model as a success event.
 */
public final class LeaguePlayerSuccessCollector implements FlowCollector<String> {
    public final /* synthetic */ SelvaNorViewModel viewModel;

    public LeaguePlayerSuccessCollector(SelvaNorViewModel selvaNorViewModel) {
        this.viewModel = selvaNorViewModel;
    }

    @Override
    public final Object emit(String str, Continuation continuation) {
        ((n0_2) this.viewModel._leaguePlayer).j(null, new Event.SuccessEvent(str));
        return Unit.INSTANCE;
    }
}
