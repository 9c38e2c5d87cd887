/*
 * Turns off loading for the team-detail view model's _teamAllCompetitionsTj state by writing
 * LoadingEvent(false). invoke takes a collector, a cause and a continuation, builds a fresh
 * instance on that continuation and runs its body at once. The body returns Unit without
 * suspending.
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

public final class TeamDetailHideLoadingFlow extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  public final TeamDetailViewModel this$0;

  public TeamDetailHideLoadingFlow(TeamDetailViewModel teamDetailViewModel, Continuation continuation) {
    super(3, continuation);
    this.this$0 = teamDetailViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object cause, Object completion) {
    FlowCollector flowCollector = (FlowCollector) collector;
    Throwable th = (Throwable) cause;
    Continuation<? super Unit> continuation = (Continuation) completion;
    // Every call gets its own instance, bound to the continuation it was given.
    TeamDetailHideLoadingFlow teamDetailHideLoadingFlow = new TeamDetailHideLoadingFlow(this.this$0, continuation);
    return teamDetailHideLoadingFlow.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // The Unit argument from invoke carries no failure.
    ResultKt.throwOnFailure(obj);
    MutableStateFlow teamAllCompetitionsTj = this.this$0._teamAllCompetitionsTj;
    // The cause is ignored, so loading stops after success or error. If this equals the current
    // value, MutableStateFlow does not notify again.
    Event.LoadingEvent loadingEvent = new Event.LoadingEvent(false);
    ((MutableStateFlow) teamAllCompetitionsTj).setValue(loadingEvent);
    return Unit.INSTANCE;
  }
}
