/*
 * Wraps each emitted string in an Event.SuccessEvent and sets it on the player view model's
 * _playerDetail state flow, returning Unit without suspending.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.PlayerViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlayerDetailSuccessCollector implements FlowCollector {
    public final PlayerViewModel viewModel;

    public PlayerDetailSuccessCollector(PlayerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Emissions that are not strings fail here with ClassCastException, so the state flow is
        // left unchanged.
        String str = (String) value;
        MutableStateFlow mutableStateFlow = (MutableStateFlow) viewModel._playerDetail;
        Event.SuccessEvent successEvent = new Event.SuccessEvent(str);
        mutableStateFlow.getClass();
        // update the state flow's value
        mutableStateFlow.setValue(successEvent);
        return Unit.INSTANCE;
    }
}
