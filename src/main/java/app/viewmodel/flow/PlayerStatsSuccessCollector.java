/*
 * Publishes each emitted string as a success event on the player view model's _bbPlayerStaticstics
 * state, replacing its previous event.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.PlayerViewModel;

import kotlinx.coroutines.flow.FlowCollector;

public final class PlayerStatsSuccessCollector implements FlowCollector {
  public final PlayerViewModel viewModel;

  public PlayerStatsSuccessCollector(PlayerViewModel playerViewModel) {
    this.viewModel = playerViewModel;
  }

  @Override
  public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
    // A non-string value from the upstream flow fails this cast with a ClassCastException.
    String str = (String) value;
    ((kotlinx.coroutines.flow.MutableStateFlow) this.viewModel._bbPlayerStaticstics).setValue(new Event.SuccessEvent(str));
    return kotlin.Unit.INSTANCE;
  }
}
