package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.RegisterViewModel;

/**
 * Arity-3 completion handler that ends captcha loading with LoadingEvent(false), whether or not a
 * throwable was passed.
 */
public final class RegisterCaptchaLoadingCollector extends M2.i implements T2.q_2 {
  public final RegisterViewModel viewModel;

  public RegisterCaptchaLoadingCollector(RegisterViewModel registerViewModel, K2.g_2 continuation) {
    super(3, continuation);
    this.viewModel = registerViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object throwable, Object continuation) {
    RegisterCaptchaLoadingCollector registerCaptchaLoadingCollector = new RegisterCaptchaLoadingCollector(this.viewModel, (K2.g_2) continuation);
    // The throwable is dropped; the captcha error handler reports failures separately.
    return registerCaptchaLoadingCollector.invokeSuspend(G2.t_2.a);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    L2.a_2 coroutineSuspended = L2.a_2.COROUTINE_SUSPENDED;
    // Rethrows if the incoming result carries a failure.
    a.a_2.c0(result);
    ((kotlinx.coroutines.flow.n0_2) this.viewModel._captcha).j(null, new Event.LoadingEvent(false));
    return G2.t_2.a;
  }
}
