/*
 * Turns a failure into an error event on the feedback view model's _feedback state. invoke copies
 * the throwable onto a fresh instance bound to the given continuation, then runs its body once,
 * which reads the throwable's message.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.FeedbackViewModel;

public final class FeedbackErrorCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
  public Throwable error;
  public final FeedbackViewModel viewModel;

  public FeedbackErrorCollector(FeedbackViewModel feedbackViewModel, kotlin.coroutines.Continuation continuation) {
    super(3, continuation);
    this.viewModel = feedbackViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object throwable, Object continuation) {
    FeedbackErrorCollector feedbackErrorCollector = new FeedbackErrorCollector(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    // Without this assignment the body would read a null error and throw a NullPointerException.
    feedbackErrorCollector.error = (Throwable) throwable;
    return feedbackErrorCollector.invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(result);
    ((kotlinx.coroutines.flow.MutableStateFlow) this.viewModel._feedback).setValue(new Event.ErrorEvent(String.valueOf(this.error.getMessage())));
    return kotlin.Unit.INSTANCE;
  }
}
