package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.FeedbackViewModel;

/**
 * Arity-3 completion handler that sends LoadingEvent(false) on the feedback stream when the flow
 * finishes.
 */
public final class FeedbackLoadingCollector extends M2.i implements T2.q_2 {
  public final FeedbackViewModel viewModel;

  public FeedbackLoadingCollector(FeedbackViewModel feedbackViewModel, K2.g_2 continuation) {
    super(3, continuation);
    this.viewModel = feedbackViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object throwable, Object continuation) {
    // The throwable is ignored; errors are reported elsewhere, not by this handler.
    FeedbackLoadingCollector feedbackLoadingCollector = new FeedbackLoadingCollector(this.viewModel, (K2.g_2) continuation);
    return feedbackLoadingCollector.invokeSuspend(G2.t_2.a);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    L2.a_2 coroutineSuspended = L2.a_2.COROUTINE_SUSPENDED;
    // Rethrows if the incoming result carries a failure.
    a.a_2.c0(result);
    ((kotlinx.coroutines.flow.n0_2) this.viewModel._feedback).j(null, new Event.LoadingEvent(false));
    return G2.t_2.a;
  }
}
