package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChangeAvatarViewModel;

/**
 * Arity-3 handler that reports a failed avatar update as an ErrorEvent on the view model's
 * update-avatar stream.
 */
public final class ChangeAvatarErrorCollector extends M2.i implements T2.q_2 {
  public Throwable error;
  public final ChangeAvatarViewModel viewModel;

  public ChangeAvatarErrorCollector(ChangeAvatarViewModel changeAvatarViewModel, K2.g_2 continuation) {
    super(3, continuation);
    this.viewModel = changeAvatarViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object throwable, Object continuation) {
    // Each failure gets its own instance so the error field belongs to one call only.
    ChangeAvatarErrorCollector changeAvatarErrorCollector = new ChangeAvatarErrorCollector(this.viewModel, (K2.g_2) continuation);
    changeAvatarErrorCollector.error = (Throwable) throwable;
    return changeAvatarErrorCollector.invokeSuspend(G2.t_2.a);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    L2.a_2 coroutineSuspended = L2.a_2.COROUTINE_SUSPENDED;
    // Rethrows if the incoming result carries a failure.
    a.a_2.c0(result);
    ((kotlinx.coroutines.flow.n0_2) this.viewModel._updateAvatar).j(null, new Event.ErrorEvent(String.valueOf(this.error.getMessage())));
    return G2.t_2.a;
  }
}
