package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Forwards each emitted string as a SuccessEvent on the league cup points stream.
 */
public final class TeamCupSuccessCollector implements FlowCollector {
  public final TeamDetailViewModel viewModel;

  public TeamCupSuccessCollector(TeamDetailViewModel teamDetailViewModel) {
    this.viewModel = teamDetailViewModel;
  }

  @Override
  public final Object emit(Object value, K2.g_2 continuation) {
    // The cast fails if the upstream flow emits anything but a String.
    String str = (String) value;
    ((kotlinx.coroutines.flow.n0_2) this.viewModel._leagueCupPoints).j(null, new Event.SuccessEvent(str));
    return G2.t_2.a;
  }
}
