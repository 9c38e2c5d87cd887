/*
 * Hides the loading indicator on the team-detail view model's traveller-cancel-collect state by
 * writing LoadingEvent(false). invoke takes a collector, a cause and a continuation, creates a new
 * instance bound to that continuation and runs it immediately. The body never suspends and returns
 * Unit to the caller.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TeamDetailTravellerHideLoadingFlow extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  public final TeamDetailViewModel this$0;

  public TeamDetailTravellerHideLoadingFlow(TeamDetailViewModel teamDetailViewModel, Continuation continuation) {
    super(3, continuation);
    this.this$0 = teamDetailViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object cause, Object completion) {
    FlowCollector flowCollector = (FlowCollector) collector;
    Throwable th = (Throwable) cause;
    Continuation<? super Unit> continuation = (Continuation) completion;
    // A fresh instance per invocation ties the run to the continuation supplied.
    TeamDetailTravellerHideLoadingFlow teamDetailTravellerHideLoadingFlow = new TeamDetailTravellerHideLoadingFlow(this.this$0, continuation);
    return teamDetailTravellerHideLoadingFlow.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // With Unit passed by invoke, nothing is rethrown.
    ResultKt.throwOnFailure(obj);
    MutableStateFlow travellerCancelCollectFlow = this.this$0.getTravellerCancelCollectFlow();
    // No branch depends on the cause, so loading ends whether or not the flow failed.
    Event.LoadingEvent loadingEvent = new Event.LoadingEvent(false);
    ((MutableStateFlow) travellerCancelCollectFlow).setValue(loadingEvent);
    return Unit.INSTANCE;
  }
}
