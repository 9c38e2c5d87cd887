/*
 * Posts a failure of the AI-prediction request as an ErrorEvent on the match-details view model's
 * aiPrediction state. invoke keeps the cause on a new instance bound to the given continuation and
 * runs its body immediately. The body turns the throwable's message into text and returns Unit
 * without suspending.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.MatchDetailsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MatchDetailsAiPredictionErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  /**
   * The throwable captured by invoke and read by invokeSuspend.
   */
  public Throwable L$0;
  public final MatchDetailsViewModel this$0;

  public MatchDetailsAiPredictionErrorHandler(MatchDetailsViewModel matchDetailsViewModel, Continuation continuation) {
    super(3, continuation);
    this.this$0 = matchDetailsViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object cause, Object completion) {
    Throwable th = (Throwable) cause;
    MatchDetailsAiPredictionErrorHandler matchDetailsAiPredictionErrorHandler = new MatchDetailsAiPredictionErrorHandler(this.this$0, (Continuation) completion);
    // The cause is stored per instance, so each run reports its own error.
    matchDetailsAiPredictionErrorHandler.L$0 = th;
    return matchDetailsAiPredictionErrorHandler.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    Throwable th = this.L$0;
    MutableStateFlow aiPrediction = this.this$0._aiPrediction;
    // String.valueOf turns a null message into the text "null"; a null cause would throw
    // NullPointerException before the state changes.
    Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(th.getMessage()));
    ((MutableStateFlow) aiPrediction).setValue(errorEvent);
    return Unit.INSTANCE;
  }
}
