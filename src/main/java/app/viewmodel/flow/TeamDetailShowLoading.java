/*
 * Sets the state flow from getTravellerCollectFlow to Event.LoadingEvent(false) whenever this
 * three-argument flow callback runs. Collector and throwable are cast and ignored, so a normal
 * finish and a failure produce the same loading event. A fresh instance bound to the given
 * continuation does the work and returns Unit without suspending.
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

public final class TeamDetailShowLoading extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   
   public final TeamDetailViewModel viewModel;

   public TeamDetailShowLoading(TeamDetailViewModel teamDetailViewModel, Continuation continuation) {
      super(3, continuation);
      this.viewModel = teamDetailViewModel;
   }

   @Override
   public final Object invoke(Object collectorObj, Object throwableObj, Object continuationObj) {
      FlowCollector collector = (FlowCollector) collectorObj;
      Throwable throwable = (Throwable) throwableObj;
      Continuation continuation = (Continuation) continuationObj;

      // The new instance carries the caller's continuation; the receiving instance contributes
      // only its view model reference.
      TeamDetailShowLoading teamDetailShowLoading = new TeamDetailShowLoading(viewModel, continuation);
      return teamDetailShowLoading.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object object) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(object);

      // If the getter returns null, the getClass call below throws NullPointerException before
      // setValue.
      MutableStateFlow exApp = viewModel.getTravellerCollectFlow();
      Event.LoadingEvent loadingEvent = new Event.LoadingEvent(false);
      MutableStateFlow mutableSource = (MutableStateFlow) exApp;
      mutableSource.getClass();
      mutableSource.setValue(loadingEvent);
      return Unit.INSTANCE;
   }
}
