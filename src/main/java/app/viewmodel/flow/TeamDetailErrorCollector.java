package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

/**
 * Catch-style handler with arity 3: turns a flow failure into an ErrorEvent on the view model's
 * league cup points stream.
 */
public final class TeamDetailErrorCollector extends M2.i implements T2.q_2 {
  public Throwable error;
  public final TeamDetailViewModel viewModel;

  public TeamDetailErrorCollector(TeamDetailViewModel teamDetailViewModel, K2.g_2 continuation) {
    super(3, continuation);
    this.viewModel = teamDetailViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object throwable, Object continuation) {
    // A fresh instance per failure holds that failure's Throwable, so concurrent failures never
    // share the error field.
    TeamDetailErrorCollector teamDetailErrorCollector = new TeamDetailErrorCollector(this.viewModel, (K2.g_2) continuation);
    teamDetailErrorCollector.error = (Throwable) throwable;
    return teamDetailErrorCollector.invokeSuspend(G2.t_2.a);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    L2.a_2 coroutineSuspended = L2.a_2.COROUTINE_SUSPENDED;
    // Rethrows if the incoming result carries a failure.
    a.a_2.c0(result);
    ((kotlinx.coroutines.flow.n0_2) this.viewModel._leagueCupPoints).j(null, new Event.ErrorEvent(String.valueOf(this.error.getMessage())));
    return G2.t_2.a;
  }
}
