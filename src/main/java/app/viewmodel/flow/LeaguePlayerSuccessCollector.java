/*
 * Wraps each emitted string in a success event and sets it as the current value of the
 * SelvaNorViewModel's league-player state flow, overwriting any loading or earlier event held
 * there.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SelvaNorViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LeaguePlayerSuccessCollector implements FlowCollector<String> {
    public final /* synthetic */ SelvaNorViewModel viewModel;

    public LeaguePlayerSuccessCollector(SelvaNorViewModel selvaNorViewModel) {
        this.viewModel = selvaNorViewModel;
    }

    /**
     * Returns Unit at once; nothing here suspends.
     */
    @Override
    public final Object emit(String str, Continuation continuation) {
        ((MutableStateFlow) this.viewModel._leaguePlayer).setValue(new Event.SuccessEvent(str));
        return Unit.INSTANCE;
    }
}
