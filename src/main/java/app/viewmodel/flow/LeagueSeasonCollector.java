/*
 * Forwards each string a flow emits into a SelvaNorViewModel's _currentSeason state, wrapped as an
 * Event.SuccessEvent.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SelvaNorViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

/**
 * Posts each received value as a SuccessEvent to SelvaNorViewModel's current season state.
 */
public final class LeagueSeasonCollector implements FlowCollector<String> {

    public final SelvaNorViewModel viewModel;

    public LeagueSeasonCollector(SelvaNorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(String value, Continuation<? super Unit> continuation) {
        // Reads the view model's field directly. emit returns Unit without suspending, and
        // setValue replaces the previous season value. A value equal to the current one is not
        // re-emitted.
        MutableStateFlow currentSeason = this.viewModel._currentSeason;
        Event.SuccessEvent successEvent = new Event.SuccessEvent(value);
        MutableStateFlow mutableStateFlowImpl = (MutableStateFlow) currentSeason;
        mutableStateFlowImpl.setValue(successEvent);
        return Unit.INSTANCE;
    }
}
