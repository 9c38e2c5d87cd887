/*
 * Turns a failure into an error event on the team-detail view model's _leagueCupPoints state.
 * invoke copies the throwable onto a fresh instance bound to the given continuation, then runs its
 * body once, which reads that throwable's message.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

public final class TeamDetailErrorCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
  public Throwable error;
  public final TeamDetailViewModel viewModel;

  public TeamDetailErrorCollector(TeamDetailViewModel teamDetailViewModel, kotlin.coroutines.Continuation continuation) {
    super(3, continuation);
    this.viewModel = teamDetailViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object throwable, Object continuation) {
    TeamDetailErrorCollector teamDetailErrorCollector = new TeamDetailErrorCollector(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    // The body dereferences this field, so an instance run without it set would throw a
    // NullPointerException.
    teamDetailErrorCollector.error = (Throwable) throwable;
    return teamDetailErrorCollector.invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(result);
    ((kotlinx.coroutines.flow.MutableStateFlow) this.viewModel._leagueCupPoints).setValue(new Event.ErrorEvent(String.valueOf(this.error.getMessage())));
    return kotlin.Unit.INSTANCE;
  }
}
