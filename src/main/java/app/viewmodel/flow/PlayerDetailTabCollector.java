/*
 * Forwards each player detail tab string from a flow to the player view model as
 * Event.SuccessEvent on _playerDetailTab.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.PlayerViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlayerDetailTabCollector implements FlowCollector {
    public final PlayerViewModel viewModel;

    public PlayerDetailTabCollector(PlayerViewModel playerViewModel) {
        this.viewModel = playerViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // A value that is not a String throws ClassCastException. emit never suspends.
        String str = (String) obj;
        ((MutableStateFlow) this.viewModel._playerDetailTab).setValue(new Event.SuccessEvent(str));
        return Unit.INSTANCE;
    }
}
