/*
 * Clears loading on the team-detail view model's _leagueCupPoints state by writing
 * LoadingEvent(false) each time it is invoked. invoke builds a fresh instance bound to the given
 * continuation and runs its body immediately.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

public final class TeamCupLoadingCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
  public final TeamDetailViewModel viewModel;

  public TeamCupLoadingCollector(TeamDetailViewModel teamDetailViewModel, kotlin.coroutines.Continuation continuation) {
    super(3, continuation);
    this.viewModel = teamDetailViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object throwable, Object continuation) {
    TeamCupLoadingCollector teamCupLoadingCollector = new TeamCupLoadingCollector(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    // Both the collector and the throwable are ignored, so loading is cleared the same way on
    // every call.
    return teamCupLoadingCollector.invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(result);
    ((kotlinx.coroutines.flow.MutableStateFlow) this.viewModel._leagueCupPoints).setValue(new Event.LoadingEvent(false));
    return kotlin.Unit.INSTANCE;
  }
}
