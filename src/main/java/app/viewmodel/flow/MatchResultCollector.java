/*
 * Wraps each String emitted upstream in an Event.SuccessEvent and stores it in the _matchResult
 * state flow of ChatBoxViewModel, replacing the previous event.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class MatchResultCollector implements FlowCollector {
    public final ChatBoxViewModel viewModel;

    public MatchResultCollector(ChatBoxViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // A value that is not a String throws ClassCastException here, so nothing is published for
        // it.
        String response = (String) value;
        MutableStateFlow flow = this.viewModel._matchResult;
        Event.SuccessEvent successEvent = new Event.SuccessEvent(response);
        MutableStateFlow mutable = (MutableStateFlow) flow;
        mutable.setValue(successEvent);
        return Unit.INSTANCE;
    }
}
