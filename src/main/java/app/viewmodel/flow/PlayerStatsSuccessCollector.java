package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.PlayerViewModel;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Forwards each emitted string as a SuccessEvent on the player statistics stream.
 */
public final class PlayerStatsSuccessCollector implements FlowCollector {
  public final PlayerViewModel viewModel;

  public PlayerStatsSuccessCollector(PlayerViewModel playerViewModel) {
    this.viewModel = playerViewModel;
  }

  @Override
  public final Object emit(Object value, K2.g_2 continuation) {
    // A non-String emission fails the cast.
    String str = (String) value;
    ((kotlinx.coroutines.flow.n0_2) this.viewModel._bbPlayerStaticstics).j(null, new Event.SuccessEvent(str));
    return G2.t_2.a;
  }
}
