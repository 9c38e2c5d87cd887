/*
 * Wraps each string the upstream flow emits in a SuccessEvent and stores it in the change-avatar
 * view model's default-head state, returning Unit without suspending.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChangeAvatarViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AvatarSuccessCollector implements FlowCollector {
  public final ChangeAvatarViewModel $receiver;

  public AvatarSuccessCollector(ChangeAvatarViewModel changeAvatarViewModel) {
    this.$receiver = changeAvatarViewModel;
  }

  @Override
  public final Object emit(Object obj, Continuation continuation) {
    MutableStateFlow defaultHead = this.$receiver._defaultHead;
    // The emitted value is cast to String, so any other type throws ClassCastException before the
    // state is touched.
    Event.SuccessEvent successEvent = new Event.SuccessEvent((String) obj);
    ((MutableStateFlow) defaultHead).setValue(successEvent);
    return Unit.INSTANCE;
  }
}
