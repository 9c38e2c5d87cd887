/*
 * Stores each emitted string as a SuccessEvent in the team-detail view model's
 * _teamAllCompetitionsTj state and returns Unit immediately.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TeamDetailSuccessCollector implements FlowCollector {
  public final TeamDetailViewModel $receiver;

  public TeamDetailSuccessCollector(TeamDetailViewModel teamDetailViewModel) {
    this.$receiver = teamDetailViewModel;
  }

  @Override
  public final Object emit(Object obj, Continuation continuation) {
    MutableStateFlow teamAllCompetitionsTj = this.$receiver._teamAllCompetitionsTj;
    // The cast throws ClassCastException if the emission is not a String, leaving the previous
    // value in place.
    Event.SuccessEvent successEvent = new Event.SuccessEvent((String) obj);
    ((MutableStateFlow) teamAllCompetitionsTj).setValue(successEvent);
    return Unit.INSTANCE;
  }
}
