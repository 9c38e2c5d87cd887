package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.PlayerViewModel;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Publishes each String emitted by the player count flow to _playerCount as an Event.SuccessEvent.
 * This happens only when playerStatisticsRequestGate accepts the playerId captured at
 * construction.
 */
public final class PlayerCountSuccessCollector implements FlowCollector {
    public final PlayerViewModel viewModel;
    public final int playerId;

    public PlayerCountSuccessCollector(PlayerViewModel viewModel, int playerId) {
        this.viewModel = viewModel;
        this.playerId = playerId;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The cast runs before the gate check, so a non-String emission throws ClassCastException
        // even for an id the gate would reject.
        String response = (String) value;
        PlayerViewModel viewModel = this.viewModel;
        // A rejected id drops the response silently, and emit still returns Unit.
        if (viewModel.playerStatisticsRequestGate.isCurrent(this.playerId)) {
            MutableStateFlow flow = viewModel._playerCount;
            Event.SuccessEvent successEvent = new Event.SuccessEvent(response);
            MutableStateFlow mutable = (MutableStateFlow) flow;
            mutable.setValue(successEvent);
        }
        return Unit.INSTANCE;
    }
}
