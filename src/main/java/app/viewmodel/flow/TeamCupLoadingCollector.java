package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

/**
 * Arity-3 completion handler that clears loading on the league cup points stream, on success or
 * failure alike.
 */
public final class TeamCupLoadingCollector extends M2.i implements T2.q_2 {
  public final TeamDetailViewModel viewModel;

  public TeamCupLoadingCollector(TeamDetailViewModel teamDetailViewModel, K2.g_2 continuation) {
    super(3, continuation);
    this.viewModel = teamDetailViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object throwable, Object continuation) {
    TeamCupLoadingCollector teamCupLoadingCollector = new TeamCupLoadingCollector(this.viewModel, (K2.g_2) continuation);
    // The throwable argument is not kept or reported here.
    return teamCupLoadingCollector.invokeSuspend(G2.t_2.a);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    L2.a_2 coroutineSuspended = L2.a_2.COROUTINE_SUSPENDED;
    // Rethrows if the incoming result carries a failure.
    a.a_2.c0(result);
    ((kotlinx.coroutines.flow.n0_2) this.viewModel._leagueCupPoints).j(null, new Event.LoadingEvent(false));
    return G2.t_2.a;
  }
}
