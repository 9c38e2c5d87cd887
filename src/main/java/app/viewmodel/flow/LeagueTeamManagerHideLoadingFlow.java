/*
 * Switches off the league/team manager view model's loading state by writing LoadingEvent(false)
 * to its traveller-cancel-collect flow. invoke unpacks a collector, a cause and a continuation,
 * creates a new instance bound to that continuation, and runs it at once. The body never suspends,
 * so the caller gets Unit directly.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LeagueTeamManagerHideLoadingFlow extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  public final LeagueTeamManagerViewModel this$0;

  public LeagueTeamManagerHideLoadingFlow(LeagueTeamManagerViewModel leagueTeamManagerViewModel, Continuation continuation) {
    super(3, continuation);
    this.this$0 = leagueTeamManagerViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object cause, Object completion) {
    FlowCollector flowCollector = (FlowCollector) collector;
    Throwable th = (Throwable) cause;
    Continuation<? super Unit> continuation = (Continuation) completion;
    // Each call gets its own instance so the run resumes through the supplied continuation.
    LeagueTeamManagerHideLoadingFlow leagueTeamManagerHideLoadingFlow = new LeagueTeamManagerHideLoadingFlow(this.this$0, continuation);
    return leagueTeamManagerHideLoadingFlow.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // With Unit passed in by invoke, no exception is rethrown.
    ResultKt.throwOnFailure(obj);
    MutableStateFlow travellerCancelCollectFlow = this.this$0.getTravellerCancelCollectFlow();
    // The cause is ignored, so loading ends whether the flow completed or failed. MutableStateFlow
    // drops a value equal to the current one, so repeats notify nobody if events compare equal.
    Event.LoadingEvent loadingEvent = new Event.LoadingEvent(false);
    ((MutableStateFlow) travellerCancelCollectFlow).setValue(loadingEvent);
    return Unit.INSTANCE;
  }
}
