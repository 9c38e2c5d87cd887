/*
 * Writes an Event.ErrorEvent built from a failing flow's throwable to the state flow returned by
 * the team detail view model's getTravellerCollectFlow. invoke stores the throwable on a new
 * instance for the given continuation and runs invokeSuspend at once. Unlike
 * TeamDetailCancellableErrorHandler, it does not test for cancellation, so a CancellationException
 * also becomes an error event.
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

public final class TeamDetailErrorHandler2 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   
   public final TeamDetailViewModel viewModel;
   public Throwable error;

   public TeamDetailErrorHandler2(TeamDetailViewModel teamDetailViewModel, Continuation continuation) {
      super(3, continuation);
      this.viewModel = teamDetailViewModel;
   }

   @Override
   public final Object invoke(Object collectorObj, Object throwableObj, Object continuationObj) {
      FlowCollector collector = (FlowCollector) collectorObj;
      Throwable throwable = (Throwable) throwableObj;
      Continuation continuation = (Continuation) continuationObj;

      TeamDetailErrorHandler2 teamDetailErrorHandler2 = new TeamDetailErrorHandler2(viewModel, continuation);
      teamDetailErrorHandler2.error = throwable;
      return teamDetailErrorHandler2.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object object) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(object);

      Throwable th = this.error;
      // The flow comes from a getter on each run rather than from a field. TeamDetailShowLoading
      // and TeamFavoriteCollector write through the same getter, so the last writer decides the
      // current value.
      MutableStateFlow exApp = viewModel.getTravellerCollectFlow();

      Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(th.getMessage()));
      MutableStateFlow mutableSource = (MutableStateFlow) exApp;
      mutableSource.getClass();
      mutableSource.setValue(errorEvent);
      return Unit.INSTANCE;
   }
}
