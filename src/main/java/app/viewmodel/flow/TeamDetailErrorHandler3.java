/*
 * Sends failures to the team-detail view model as an ErrorEvent on its traveller-cancel-collect
 * state. invoke stores the cause on a new instance bound to the given continuation and runs it
 * directly. The body converts the message to text, sets the state and returns Unit without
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
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TeamDetailErrorHandler3 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  /**
   * The throwable recorded by invoke and read once in invokeSuspend.
   */
  public Throwable L$0;
  public final TeamDetailViewModel this$0;

  public TeamDetailErrorHandler3(TeamDetailViewModel teamDetailViewModel, Continuation continuation) {
    super(3, continuation);
    this.this$0 = teamDetailViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object cause, Object completion) {
    Throwable th = (Throwable) cause;
    TeamDetailErrorHandler3 teamDetailErrorHandler3 = new TeamDetailErrorHandler3(this.this$0, (Continuation) completion);
    // Keeping the cause on the new instance isolates runs from one another.
    teamDetailErrorHandler3.L$0 = th;
    return teamDetailErrorHandler3.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Reached from invoke with Unit, so no exception is rethrown.
    ResultKt.throwOnFailure(obj);
    Throwable th = this.L$0;
    MutableStateFlow travellerCancelCollectFlow = this.this$0.getTravellerCancelCollectFlow();
    // A missing message is shown as "null"; a null cause throws NullPointerException.
    Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(th.getMessage()));
    ((MutableStateFlow) travellerCancelCollectFlow).setValue(errorEvent);
    return Unit.INSTANCE;
  }
}
