/*
 * Wraps each emitted String in a SuccessEvent on the global bet view model's _matchBetInfo flow,
 * the same flow its loading and error handlers write to.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.GlobalBetViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

public final class MatchBetInfoSuccessCollector implements FlowCollector {

    public final GlobalBetViewModel viewModel;

    public MatchBetInfoSuccessCollector(GlobalBetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value that is not a String throws ClassCastException; null is wrapped unchanged.
        String data = (String) value;
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.viewModel._matchBetInfo;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(new Event.SuccessEvent(data));
        // Completes synchronously and does not suspend.
        return Unit.INSTANCE;
    }
}
