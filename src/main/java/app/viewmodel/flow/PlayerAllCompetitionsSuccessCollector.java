/*
 * Forwards each emitted string to the player view model's all-competitions flow as a success
 * event, without suspending.
 */
package app.viewmodel.flow;

import com.tt.tosport.viewmodel.PlayerViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlayerAllCompetitionsSuccessCollector implements FlowCollector {
    public final PlayerViewModel viewModel;

    public PlayerAllCompetitionsSuccessCollector(PlayerViewModel playerViewModel) {
        this.viewModel = playerViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Emissions must be Strings; anything else throws ClassCastException here.
        String str = (String) obj;
        ((MutableStateFlow) this.viewModel._playerAllCompetitions).setValue(new com.tt.tosport.sealed.Event.SuccessEvent(str));
        return Unit.INSTANCE;
    }
}
