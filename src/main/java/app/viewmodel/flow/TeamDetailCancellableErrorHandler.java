/*
 * Reports flow failures to the team detail view model's _teamAllCompetitionsTj state flow as an
 * Event.ErrorEvent. Cancellation is the exception: it is rethrown, so the coroutine still stops.
 * invoke attaches the throwable to a new instance and runs invokeSuspend, which checks for
 * cancellation before touching the flow.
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
import com.tt.tosport.viewmodel.TeamDetailViewModel;

import java.util.concurrent.CancellationException;

public final class TeamDetailCancellableErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   
   public final TeamDetailViewModel viewModel;
   public Throwable error;

   public TeamDetailCancellableErrorHandler(TeamDetailViewModel teamDetailViewModel, Continuation continuation) {
      super(3, continuation);
      this.viewModel = teamDetailViewModel;
   }

   @Override
   public final Object invoke(Object collectorObj, Object throwableObj, Object continuationObj) {
      FlowCollector collector = (FlowCollector) collectorObj;
      Throwable th = (Throwable) throwableObj;
      Continuation continuation = (Continuation) continuationObj;

      TeamDetailCancellableErrorHandler teamDetailCancellableErrorHandler = new TeamDetailCancellableErrorHandler(viewModel, continuation);
      teamDetailCancellableErrorHandler.error = th;
      return teamDetailCancellableErrorHandler.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object object) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(object);

      Throwable th = this.error;
      // Cancellation is propagated instead of being reported as an error.
      if (th instanceof CancellationException) {
         // java.util.concurrent.CancellationException is the type kotlinx.coroutines cancels with
         // on the JVM, so a cancelled job ends here and nothing is written to the flow.
         throw sneakyThrow(th);
      }
      MutableStateFlow exApp = viewModel._teamAllCompetitionsTj;

      // A throwable without a message gives ErrorEvent("null") through String.valueOf(Object).
      Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(th.getMessage()));
      MutableStateFlow mutableSource = (MutableStateFlow) exApp;
      mutableSource.getClass();
      mutableSource.setValue(errorEvent);
      return Unit.INSTANCE;
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so no check happens and the original throwable,
      // checked or not, leaves unchanged. The declared RuntimeException return only lets the
      // caller write throw and is never produced.
      throw (T) thrown;
   }
}
