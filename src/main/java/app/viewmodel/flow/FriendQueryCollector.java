/*
 * Publishes each emitted string as a SuccessEvent on the match-details view model's friend-query
 * state; the call completes immediately with Unit.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.MatchDetailsViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FriendQueryCollector implements FlowCollector {
  public final MatchDetailsViewModel $receiver;

  public FriendQueryCollector(MatchDetailsViewModel matchDetailsViewModel) {
    this.$receiver = matchDetailsViewModel;
  }

  @Override
  public final Object emit(Object obj, Continuation continuation) {
    MutableStateFlow friendQuery = this.$receiver._friendQuery;
    // The cast fails with ClassCastException for any emission that is not a String.
    Event.SuccessEvent successEvent = new Event.SuccessEvent((String) obj);
    ((MutableStateFlow) friendQuery).setValue(successEvent);
    return Unit.INSTANCE;
  }
}
