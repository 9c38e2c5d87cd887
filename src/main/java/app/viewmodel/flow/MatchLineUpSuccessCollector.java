/*
 * Wraps each emitted string in a success event and sets it as the current value of the match
 * details view model's team line-up state flow, replacing any loading or error event there.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.MatchDetailsViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MatchLineUpSuccessCollector implements FlowCollector<String> {
    public final /* synthetic */ MatchDetailsViewModel viewModel;

    public MatchLineUpSuccessCollector(MatchDetailsViewModel matchDetailsViewModel) {
        this.viewModel = matchDetailsViewModel;
    }

    /**
     * Sets the value and returns Unit without suspending.
     */
    @Override
    public final Object emit(String str, Continuation continuation) {
        ((MutableStateFlow) this.viewModel._teamLineUp).setValue(new Event.SuccessEvent(str));
        return Unit.INSTANCE;
    }
}
