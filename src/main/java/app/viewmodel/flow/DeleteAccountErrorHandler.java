/*
 * Converts a throwable handed to this three-argument flow callback into an Event.ErrorEvent
 * carrying its message, and puts it in the delete-account view model's _deleteAccount state flow.
 * invoke copies the throwable onto a fresh handler and runs its body right away, returning Unit
 * without suspending.
 */
package app.viewmodel.flow;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.DeleteAccountViewModel;

public final class DeleteAccountErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   
   public final DeleteAccountViewModel viewModel;
   public Throwable error;

   public DeleteAccountErrorHandler(DeleteAccountViewModel deleteAccountViewModel, Continuation continuation) {
      super(3, continuation);
      this.viewModel = deleteAccountViewModel;
   }

   @Override
   public final Object invoke(Object collectorObj, Object throwableObj, Object continuationObj) {
      // The collector argument is never read; only the continuation and the throwable are kept,
      // and a non-Throwable second argument fails the cast with ClassCastException.
      DeleteAccountErrorHandler deleteAccountErrorHandler = new DeleteAccountErrorHandler(viewModel, (Continuation) continuationObj);
      deleteAccountErrorHandler.error = (Throwable) throwableObj;
      return deleteAccountErrorHandler.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object object) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(object);
      Throwable th = this.error;

      MutableStateFlow exApp = viewModel._deleteAccount;
      // A null throwable makes getMessage throw NullPointerException; a throwable with a null
      // message yields the text "null" through String.valueOf(Object).
      Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(th.getMessage()));
      MutableStateFlow mutableSource = (MutableStateFlow) exApp;
      mutableSource.getClass();
      mutableSource.setValue(errorEvent);
      return Unit.INSTANCE;
   }
}
