/*
 * Feeds failures into the match details view model's _friendQuery state flow as an
 * Event.ErrorEvent built from the throwable's message. invoke is the entry point: it stores the
 * throwable on a fresh handler tied to the given continuation and calls invokeSuspend.
 * invokeSuspend reads that stored throwable, wraps its message and sets the flow value.
 * MatchDetailsShowLoading writes to the same flow.
 */
package app.viewmodel.flow;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.MatchDetailsViewModel;

public final class MatchDetailsErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   
   public final MatchDetailsViewModel viewModel;
   public Throwable error;

   public MatchDetailsErrorHandler(MatchDetailsViewModel matchDetailsViewModel, Continuation continuation) {
      super(3, continuation);
      this.viewModel = matchDetailsViewModel;
   }

   @Override
   public final Object invoke(Object collectorObj, Object throwableObj, Object continuationObj) {
      FlowCollector collector = (FlowCollector) collectorObj;
      Throwable throwable = (Throwable) throwableObj;
      Continuation continuation = (Continuation) continuationObj;

      MatchDetailsErrorHandler matchDetailsErrorHandler = new MatchDetailsErrorHandler(viewModel, continuation);
      matchDetailsErrorHandler.error = throwable;
      return matchDetailsErrorHandler.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object object) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(object);

      Throwable th = this.error;
      MutableStateFlow liveData = viewModel._friendQuery;

      // Example: an exception with message "timeout" becomes ErrorEvent("timeout"); one built with
      // no message becomes ErrorEvent("null").
      Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(th.getMessage()));
      MutableStateFlow mutableSource = (MutableStateFlow) liveData;
      // A null _friendQuery field fails here with NullPointerException instead of inside setValue.
      mutableSource.getClass();
      mutableSource.setValue(errorEvent);
      return Unit.INSTANCE;
   }
}
