/*
 * Clears loading on the player view model's _bbPlayerStaticstics state by writing
 * LoadingEvent(false) each time it is invoked. invoke builds a fresh instance bound to the given
 * continuation and runs its body at once.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.PlayerViewModel;

public final class PlayerStatsLoadingCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
  public final PlayerViewModel viewModel;

  public PlayerStatsLoadingCollector(PlayerViewModel playerViewModel, kotlin.coroutines.Continuation continuation) {
    super(3, continuation);
    this.viewModel = playerViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object throwable, Object continuation) {
    PlayerStatsLoadingCollector playerStatsLoadingCollector = new PlayerStatsLoadingCollector(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    // The collector and throwable arguments are dropped, so loading is cleared identically whether
    // or not a failure was passed in.
    return playerStatsLoadingCollector.invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(result);
    ((kotlinx.coroutines.flow.MutableStateFlow) this.viewModel._bbPlayerStaticstics).setValue(new Event.LoadingEvent(false));
    return kotlin.Unit.INSTANCE;
  }
}
