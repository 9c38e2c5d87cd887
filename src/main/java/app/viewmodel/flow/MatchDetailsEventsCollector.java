/*
 * Wraps each emitted string in a success event and sets it as the current value of the match
 * details view model's events flow. emit completes at once with Unit.
 */
package app.viewmodel.flow;

import com.tt.tosport.viewmodel.MatchDetailsViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MatchDetailsEventsCollector implements FlowCollector {
    public final MatchDetailsViewModel viewModel;

    public MatchDetailsEventsCollector(MatchDetailsViewModel matchDetailsViewModel) {
        this.viewModel = matchDetailsViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The cast requires a String, so any other emitted type throws here before the flow is
        // touched.
        String str = (String) obj;
        ((MutableStateFlow) this.viewModel._events).setValue(new com.tt.tosport.sealed.Event.SuccessEvent(str));
        return Unit.INSTANCE;
    }
}
