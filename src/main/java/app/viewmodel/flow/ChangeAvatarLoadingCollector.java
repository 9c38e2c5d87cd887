package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChangeAvatarViewModel;

/**
 * Arity-3 completion handler: ends the avatar loading state with LoadingEvent(false), whether or
 * not a throwable was passed.
 */
public final class ChangeAvatarLoadingCollector extends M2.i implements T2.q_2 {
  public final ChangeAvatarViewModel viewModel;

  public ChangeAvatarLoadingCollector(ChangeAvatarViewModel changeAvatarViewModel, K2.g_2 continuation) {
    super(3, continuation);
    this.viewModel = changeAvatarViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object throwable, Object continuation) {
    // The throwable argument is ignored; the same event is sent on success and on failure.
    ChangeAvatarLoadingCollector changeAvatarLoadingCollector = new ChangeAvatarLoadingCollector(this.viewModel, (K2.g_2) continuation);
    return changeAvatarLoadingCollector.invokeSuspend(G2.t_2.a);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    L2.a_2 coroutineSuspended = L2.a_2.COROUTINE_SUSPENDED;
    // Rethrows if the incoming result carries a failure.
    a.a_2.c0(result);
    ((kotlinx.coroutines.flow.n0_2) this.viewModel._updateAvatar).j(null, new Event.LoadingEvent(false));
    return G2.t_2.a;
  }
}
