/*
 * Publishes each emitted string as a success event on the team-detail view model's
 * _leagueCupPoints state, replacing its previous event.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

import kotlinx.coroutines.flow.FlowCollector;

public final class TeamCupSuccessCollector implements FlowCollector {
  public final TeamDetailViewModel viewModel;

  public TeamCupSuccessCollector(TeamDetailViewModel teamDetailViewModel) {
    this.viewModel = teamDetailViewModel;
  }

  @Override
  public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
    // The upstream flow has to emit strings; any other type fails here with a ClassCastException.
    String str = (String) value;
    ((kotlinx.coroutines.flow.MutableStateFlow) this.viewModel._leagueCupPoints).setValue(new Event.SuccessEvent(str));
    return kotlin.Unit.INSTANCE;
  }
}
