/*
 * Sends each emitted String into the match details view model's _snapToken state flow as a
 * SuccessEvent, overwriting the previous event.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.MatchDetailsViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

public final class SnapTokenSuccessCollector implements FlowCollector {

    public final MatchDetailsViewModel viewModel;

    public SnapTokenSuccessCollector(MatchDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A non-String value raises ClassCastException; a null value is wrapped without change.
        String data = (String) value;
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.viewModel._snapToken;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(new Event.SuccessEvent(data));
        // Does not suspend and returns immediately.
        return Unit.INSTANCE;
    }
}
