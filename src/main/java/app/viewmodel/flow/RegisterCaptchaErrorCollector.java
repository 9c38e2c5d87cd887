/*
 * Turns a failure into an error event on the register view model's _captcha state. A call to
 * invoke with a collector, a throwable and a continuation builds a fresh instance that carries the
 * throwable, then runs its body at once, which writes the event and returns Unit.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.RegisterViewModel;

public final class RegisterCaptchaErrorCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
  public Throwable error;
  public final RegisterViewModel viewModel;

  public RegisterCaptchaErrorCollector(RegisterViewModel registerViewModel, kotlin.coroutines.Continuation continuation) {
    super(3, continuation);
    this.viewModel = registerViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object throwable, Object continuation) {
    RegisterCaptchaErrorCollector registerCaptchaErrorCollector = new RegisterCaptchaErrorCollector(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    // The body reads the message from this field, so it has to be set before invokeSuspend runs.
    registerCaptchaErrorCollector.error = (Throwable) throwable;
    return registerCaptchaErrorCollector.invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // Passes the Unit from invoke straight through; it throws only if a failure result is passed
    // in.
    kotlin.ResultKt.throwOnFailure(result);
    ((kotlinx.coroutines.flow.MutableStateFlow) this.viewModel._captcha).setValue(new Event.ErrorEvent(String.valueOf(this.error.getMessage())));
    return kotlin.Unit.INSTANCE;
  }
}
