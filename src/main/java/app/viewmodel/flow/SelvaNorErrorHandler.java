/*
 * Turns a throwable passed to this three-argument flow callback into an Event.ErrorEvent on the
 * SelvaNor view model's _leagueTeam state flow. invoke keeps the throwable on a fresh instance and
 * runs invokeSuspend immediately; nothing suspends and Unit is returned. SelvaNorShowLoading and
 * SelvaNorSuccessCollector write to the same flow, so whichever runs last decides the value
 * collectors see.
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

public final class SelvaNorErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   
   public final SelvaNorViewModel viewModel;
   public Throwable error;

   public SelvaNorErrorHandler(SelvaNorViewModel selvaNorViewModel, Continuation continuation) {
      super(3, continuation);
      this.viewModel = selvaNorViewModel;
   }

   @Override
   public final Object invoke(Object collectorObj, Object throwableObj, Object continuationObj) {
      FlowCollector collector = (FlowCollector) collectorObj;
      Throwable throwable = (Throwable) throwableObj;
      Continuation continuation = (Continuation) continuationObj;

      SelvaNorErrorHandler selvaNorErrorHandler = new SelvaNorErrorHandler(viewModel, continuation);
      selvaNorErrorHandler.error = throwable;
      return selvaNorErrorHandler.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object object) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(object);

      Throwable th = this.error;

      MutableStateFlow exApp = viewModel._leagueTeam;
      // A message of "x" becomes ErrorEvent("x"), and a missing message becomes
      // ErrorEvent("null"). A null throwable throws NullPointerException here.
      Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(th.getMessage()));
      MutableStateFlow mutableSource = (MutableStateFlow) exApp;
      mutableSource.getClass();
      mutableSource.setValue(errorEvent);
      return Unit.INSTANCE;
   }
}
