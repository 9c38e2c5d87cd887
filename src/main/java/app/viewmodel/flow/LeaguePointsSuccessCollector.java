/*
 * Wraps each String emitted by the league points flow in an Event.SuccessEvent and publishes it to
 * _leaguePoints on SelvaNorViewModel, replacing the previous event.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SelvaNorViewModel;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class LeaguePointsSuccessCollector implements FlowCollector {
    public final SelvaNorViewModel viewModel;

    public LeaguePointsSuccessCollector(SelvaNorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // A non-String emission fails here with ClassCastException, leaving the state flow
        // unchanged.
        String response = (String) value;
        MutableStateFlow flow = this.viewModel._leaguePoints;
        Event.SuccessEvent successEvent = new Event.SuccessEvent(response);
        MutableStateFlow mutable = (MutableStateFlow) flow;
        mutable.setValue(successEvent);
        return Unit.INSTANCE;
    }
}
