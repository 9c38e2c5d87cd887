package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.RegisterViewModel;

/**
 * Arity-3 handler that turns a captcha request failure into an ErrorEvent on the view model's
 * captcha stream.
 */
public final class RegisterCaptchaErrorCollector extends M2.i implements T2.q_2 {
  public Throwable error;
  public final RegisterViewModel viewModel;

  public RegisterCaptchaErrorCollector(RegisterViewModel registerViewModel, K2.g_2 continuation) {
    super(3, continuation);
    this.viewModel = registerViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object throwable, Object continuation) {
    // A fresh instance per failure keeps each error in its own field.
    RegisterCaptchaErrorCollector registerCaptchaErrorCollector = new RegisterCaptchaErrorCollector(this.viewModel, (K2.g_2) continuation);
    registerCaptchaErrorCollector.error = (Throwable) throwable;
    return registerCaptchaErrorCollector.invokeSuspend(G2.t_2.a);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    L2.a_2 coroutineSuspended = L2.a_2.COROUTINE_SUSPENDED;
    // Rethrows if the incoming result carries a failure.
    a.a_2.c0(result);
    ((kotlinx.coroutines.flow.n0_2) this.viewModel._captcha).j(null, new Event.ErrorEvent(String.valueOf(this.error.getMessage())));
    return G2.t_2.a;
  }
}
