/*
 * Puts Event.LoadingEvent(false) on the SelvaNor view model's _leagueTeam state flow each time the
 * callback is invoked. Its collector and throwable arguments are cast and then dropped, so the
 * result is the same whether the flow completed or failed. A fresh instance bound to the given
 * continuation runs the body and returns Unit without suspending.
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
import com.tt.tosport.viewmodel.SelvaNorViewModel;

public final class SelvaNorShowLoading extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   
   public final SelvaNorViewModel viewModel;

   public SelvaNorShowLoading(SelvaNorViewModel selvaNorViewModel, Continuation continuation) {
      super(3, continuation);
      this.viewModel = selvaNorViewModel;
   }

   @Override
   public final Object invoke(Object collectorObj, Object throwableObj, Object continuationObj) {
      FlowCollector collector = (FlowCollector) collectorObj;
      Throwable th = (Throwable) throwableObj;
      Continuation continuation = (Continuation) continuationObj;

      SelvaNorShowLoading selvaNorShowLoading = new SelvaNorShowLoading(viewModel, continuation);
      return selvaNorShowLoading.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object object) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(object);

      MutableStateFlow exApp = viewModel._leagueTeam;
      Event.LoadingEvent loadingEvent = new Event.LoadingEvent(false);
      MutableStateFlow mutableSource = (MutableStateFlow) exApp;
      // The getClass call dereferences the flow first, so a null _leagueTeam fails with
      // NullPointerException before setValue.
      mutableSource.getClass();
      mutableSource.setValue(loadingEvent);
      return Unit.INSTANCE;
   }
}
