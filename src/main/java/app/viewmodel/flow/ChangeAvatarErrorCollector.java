/*
 * Turns a failure into an error event on the change-avatar view model's _updateAvatar state. A
 * call to invoke with a collector, a throwable and a continuation builds a fresh instance that
 * carries the throwable, then runs its body at once, which writes the event and returns Unit.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChangeAvatarViewModel;

public final class ChangeAvatarErrorCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
  public Throwable error;
  public final ChangeAvatarViewModel viewModel;

  public ChangeAvatarErrorCollector(ChangeAvatarViewModel changeAvatarViewModel, kotlin.coroutines.Continuation continuation) {
    super(3, continuation);
    this.viewModel = changeAvatarViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object throwable, Object continuation) {
    ChangeAvatarErrorCollector changeAvatarErrorCollector = new ChangeAvatarErrorCollector(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    // The throwable is stored on the new instance so that the body can read its message.
    changeAvatarErrorCollector.error = (Throwable) throwable;
    return changeAvatarErrorCollector.invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows only if the result passed in is a failure; the Unit passed in by invoke goes
    // straight through.
    kotlin.ResultKt.throwOnFailure(result);
    ((kotlinx.coroutines.flow.MutableStateFlow) this.viewModel._updateAvatar).setValue(new Event.ErrorEvent(String.valueOf(this.error.getMessage())));
    return kotlin.Unit.INSTANCE;
  }
}
