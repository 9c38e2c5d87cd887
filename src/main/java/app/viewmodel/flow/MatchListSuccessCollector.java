/*
 * Publishes each emitted String as a SuccessEvent on the player view model's _matchList state
 * flow, replacing the prior value.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.PlayerViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

public final class MatchListSuccessCollector implements FlowCollector {

    public final PlayerViewModel viewModel;

    public MatchListSuccessCollector(PlayerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A non-String value throws ClassCastException; null gets wrapped unchanged.
        String data = (String) value;
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.viewModel._matchList;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(new Event.SuccessEvent(data));
        // Returns at once without suspending.
        return Unit.INSTANCE;
    }
}
