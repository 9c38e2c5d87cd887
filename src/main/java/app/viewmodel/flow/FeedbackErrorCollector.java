package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.FeedbackViewModel;

/**
 * Arity-3 handler that reports a failed feedback flow as an ErrorEvent on the view model's
 * feedback stream.
 */
public final class FeedbackErrorCollector extends M2.i implements T2.q_2 {
  public Throwable error;
  public final FeedbackViewModel viewModel;

  public FeedbackErrorCollector(FeedbackViewModel feedbackViewModel, K2.g_2 continuation) {
    super(3, continuation);
    this.viewModel = feedbackViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object throwable, Object continuation) {
    // Each failure gets its own instance, so the stored error is never overwritten by another
    // call.
    FeedbackErrorCollector feedbackErrorCollector = new FeedbackErrorCollector(this.viewModel, (K2.g_2) continuation);
    feedbackErrorCollector.error = (Throwable) throwable;
    return feedbackErrorCollector.invokeSuspend(G2.t_2.a);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    L2.a_2 coroutineSuspended = L2.a_2.COROUTINE_SUSPENDED;
    // Rethrows if the incoming result carries a failure.
    a.a_2.c0(result);
    ((kotlinx.coroutines.flow.n0_2) this.viewModel._feedback).j(null, new Event.ErrorEvent(String.valueOf(this.error.getMessage())));
    return G2.t_2.a;
  }
}
