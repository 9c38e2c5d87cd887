/*
 * Clears loading on the register view model's _captcha state by writing LoadingEvent(false)
 * whenever it is invoked. Each call to invoke builds a fresh instance for the given continuation
 * and runs its body immediately.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.RegisterViewModel;

public final class RegisterCaptchaLoadingCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
  public final RegisterViewModel viewModel;

  public RegisterCaptchaLoadingCollector(RegisterViewModel registerViewModel, kotlin.coroutines.Continuation continuation) {
    super(3, continuation);
    this.viewModel = registerViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object throwable, Object continuation) {
    RegisterCaptchaLoadingCollector registerCaptchaLoadingCollector = new RegisterCaptchaLoadingCollector(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    // The collector and throwable arguments are ignored, so loading is cleared the same way
    // whatever is passed in.
    return registerCaptchaLoadingCollector.invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(result);
    ((kotlinx.coroutines.flow.MutableStateFlow) this.viewModel._captcha).setValue(new Event.LoadingEvent(false));
    return kotlin.Unit.INSTANCE;
  }
}
