/*
 * Clears loading on the change-avatar view model's _updateAvatar state by writing
 * LoadingEvent(false) each time it is invoked. Each call to invoke builds a fresh instance for the
 * given continuation and runs its body at once.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChangeAvatarViewModel;

public final class ChangeAvatarLoadingCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
  public final ChangeAvatarViewModel viewModel;

  public ChangeAvatarLoadingCollector(ChangeAvatarViewModel changeAvatarViewModel, kotlin.coroutines.Continuation continuation) {
    super(3, continuation);
    this.viewModel = changeAvatarViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object throwable, Object continuation) {
    ChangeAvatarLoadingCollector changeAvatarLoadingCollector = new ChangeAvatarLoadingCollector(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    // The collector and throwable arguments are ignored, so loading is cleared the same way
    // whether or not a failure was passed in.
    return changeAvatarLoadingCollector.invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(result);
    ((kotlinx.coroutines.flow.MutableStateFlow) this.viewModel._updateAvatar).setValue(new Event.LoadingEvent(false));
    return kotlin.Unit.INSTANCE;
  }
}
