/*
 * Each string the flow emits becomes a SuccessEvent in the delete-account view model's
 * deleteAccount state, so observers of that state receive the server's text; emit never suspends.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.DeleteAccountViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DeleteAccountSuccessCollector implements FlowCollector {
  public final DeleteAccountViewModel $receiver;

  public DeleteAccountSuccessCollector(DeleteAccountViewModel deleteAccountViewModel) {
    this.$receiver = deleteAccountViewModel;
  }

  @Override
  public final Object emit(Object obj, Continuation continuation) {
    MutableStateFlow deleteAccount = this.$receiver._deleteAccount;
    // A non-String emission throws ClassCastException here, leaving the previous state value in
    // place.
    Event.SuccessEvent successEvent = new Event.SuccessEvent((String) obj);
    ((MutableStateFlow) deleteAccount).setValue(successEvent);
    return Unit.INSTANCE;
  }
}
