/*
 * Wraps each emitted string in an Event.SuccessEvent and sets it on the match details view model's
 * _matchHistory state flow, returning Unit without suspending.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.MatchDetailsViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MatchHistorySuccessCollector implements FlowCollector {
    public final MatchDetailsViewModel viewModel;

    public MatchHistorySuccessCollector(MatchDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A non-string value fails this cast with ClassCastException. A null passes the cast and
        // is wrapped as it is.
        String str = (String) value;
        MutableStateFlow mutableStateFlow = (MutableStateFlow) viewModel._matchHistory;
        Event.SuccessEvent successEvent = new Event.SuccessEvent(str);
        mutableStateFlow.getClass();
        // update the state flow's value
        mutableStateFlow.setValue(successEvent);
        return Unit.INSTANCE;
    }
}
