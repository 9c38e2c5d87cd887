/*
 * Clears loading on the feedback view model's _feedback state by writing LoadingEvent(false)
 * whenever it is invoked. invoke builds a fresh instance for the continuation and runs its body
 * immediately.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.FeedbackViewModel;

public final class FeedbackLoadingCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
  public final FeedbackViewModel viewModel;

  public FeedbackLoadingCollector(FeedbackViewModel feedbackViewModel, kotlin.coroutines.Continuation continuation) {
    super(3, continuation);
    this.viewModel = feedbackViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object throwable, Object continuation) {
    FeedbackLoadingCollector feedbackLoadingCollector = new FeedbackLoadingCollector(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    // Neither the collector nor the throwable argument is used, so loading is cleared the same way
    // on every call.
    return feedbackLoadingCollector.invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(result);
    ((kotlinx.coroutines.flow.MutableStateFlow) this.viewModel._feedback).setValue(new Event.LoadingEvent(false));
    return kotlin.Unit.INSTANCE;
  }
}
