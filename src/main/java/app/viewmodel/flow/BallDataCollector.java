/*
 * Turns each String emitted by a flow into an Event.SuccessEvent and stores it in the _ballData
 * state flow of MatchDetailsViewModel, replacing the event held there before.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.MatchDetailsViewModel;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class BallDataCollector implements FlowCollector {
    public final MatchDetailsViewModel viewModel;

    public BallDataCollector(MatchDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The cast assumes the upstream flow emits Strings. Any other value throws
        // ClassCastException before the state flow is touched.
        String response = (String) value;
        MutableStateFlow flow = this.viewModel._ballData;
        Event.SuccessEvent successEvent = new Event.SuccessEvent(response);
        MutableStateFlow mutable = (MutableStateFlow) flow;
        mutable.setValue(successEvent);
        return Unit.INSTANCE;
    }
}
