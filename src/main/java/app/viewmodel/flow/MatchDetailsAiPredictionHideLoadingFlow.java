/*
 * Ends the loading phase of the match-details view model's aiPrediction state by writing
 * LoadingEvent(false) into it. invoke takes a collector, a cause and a continuation, creates a new
 * instance bound to that continuation and runs it directly. The body does not suspend and yields
 * Unit.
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
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MatchDetailsAiPredictionHideLoadingFlow extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  public final MatchDetailsViewModel this$0;

  public MatchDetailsAiPredictionHideLoadingFlow(MatchDetailsViewModel matchDetailsViewModel, Continuation continuation) {
    super(3, continuation);
    this.this$0 = matchDetailsViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object cause, Object completion) {
    FlowCollector flowCollector = (FlowCollector) collector;
    Throwable th = (Throwable) cause;
    Continuation<? super Unit> continuation = (Continuation) completion;
    // A fresh instance per call keeps each run on its own continuation.
    MatchDetailsAiPredictionHideLoadingFlow matchDetailsAiPredictionHideLoadingFlow = new MatchDetailsAiPredictionHideLoadingFlow(this.this$0, continuation);
    return matchDetailsAiPredictionHideLoadingFlow.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // The argument is Unit when called from invoke, so nothing is thrown here.
    ResultKt.throwOnFailure(obj);
    MutableStateFlow aiPrediction = this.this$0._aiPrediction;
    // The cause is not consulted, so this event is posted after both success and failure.
    Event.LoadingEvent loadingEvent = new Event.LoadingEvent(false);
    ((MutableStateFlow) aiPrediction).setValue(loadingEvent);
    return Unit.INSTANCE;
  }
}
