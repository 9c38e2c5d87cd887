/*
 * Wraps each emitted string in a success event and sets it as the current value of the player view
 * model's transfer-history state flow, so observers see the latest history.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.PlayerViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlayerTransferHistoryCollector implements FlowCollector<String> {
    public final /* synthetic */ PlayerViewModel viewModel;

    public PlayerTransferHistoryCollector(PlayerViewModel playerViewModel) {
        this.viewModel = playerViewModel;
    }

    /**
     * Returns Unit straight away after setting the value; there is no suspension point.
     */
    @Override
    public final Object emit(String str, Continuation continuation) {
        ((MutableStateFlow) this.viewModel._transferHistory).setValue(new Event.SuccessEvent(str));
        return Unit.INSTANCE;
    }
}
