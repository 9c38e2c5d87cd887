package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.PlayerViewModel;

/**
 * Arity-3 completion handler that ends loading on the player statistics stream with
 * LoadingEvent(false).
 */
public final class PlayerStatsLoadingCollector extends M2.i implements T2.q_2 {
  public final PlayerViewModel viewModel;

  public PlayerStatsLoadingCollector(PlayerViewModel playerViewModel, K2.g_2 continuation) {
    super(3, continuation);
    this.viewModel = playerViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object throwable, Object continuation) {
    // The throwable is ignored, so this runs identically after success or failure.
    PlayerStatsLoadingCollector playerStatsLoadingCollector = new PlayerStatsLoadingCollector(this.viewModel, (K2.g_2) continuation);
    return playerStatsLoadingCollector.invokeSuspend(G2.t_2.a);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    L2.a_2 coroutineSuspended = L2.a_2.COROUTINE_SUSPENDED;
    // Rethrows if the incoming result carries a failure.
    a.a_2.c0(result);
    ((kotlinx.coroutines.flow.n0_2) this.viewModel._bbPlayerStaticstics).j(null, new Event.LoadingEvent(false));
    return G2.t_2.a;
  }
}
