/*
 * Clears the SelvaNor view model's loading state by setting LoadingEvent(false) on its
 * traveller-cancel-collect flow. invoke receives a collector, a cause and a continuation, builds a
 * fresh instance bound to the continuation and runs it immediately. The body never suspends.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SelvaNorViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SelvaNorHideLoadingFlow extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  public final SelvaNorViewModel this$0;

  public SelvaNorHideLoadingFlow(SelvaNorViewModel selvaNorViewModel, Continuation continuation) {
    super(3, continuation);
    this.this$0 = selvaNorViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object cause, Object completion) {
    FlowCollector flowCollector = (FlowCollector) collector;
    Throwable th = (Throwable) cause;
    Continuation<? super Unit> continuation = (Continuation) completion;
    // Building a new instance per call sends each run's result to the caller's own continuation.
    SelvaNorHideLoadingFlow selvaNorHideLoadingFlow = new SelvaNorHideLoadingFlow(this.this$0, continuation);
    return selvaNorHideLoadingFlow.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // invoke always supplies Unit, so this check passes on that path.
    ResultKt.throwOnFailure(obj);
    MutableStateFlow travellerCancelCollectFlow = this.this$0.getTravellerCancelCollectFlow();
    // Because the cause is not read, loading is cleared on normal completion and on error alike.
    Event.LoadingEvent loadingEvent = new Event.LoadingEvent(false);
    ((MutableStateFlow) travellerCancelCollectFlow).setValue(loadingEvent);
    return Unit.INSTANCE;
  }
}
