/*
 * Reports a failure to the SelvaNor view model by posting an ErrorEvent to its
 * traveller-cancel-collect state. invoke places the cause on a new instance bound to the given
 * continuation and runs it straight away. The body reads the throwable's message, sets the state
 * once and returns Unit.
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
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SelvaNorErrorHandler2 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  /**
   * The cause handed over by invoke.
   */
  public Throwable L$0;
  public final SelvaNorViewModel this$0;

  public SelvaNorErrorHandler2(SelvaNorViewModel selvaNorViewModel, Continuation continuation) {
    super(3, continuation);
    this.this$0 = selvaNorViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object cause, Object completion) {
    Throwable th = (Throwable) cause;
    SelvaNorErrorHandler2 selvaNorErrorHandler2 = new SelvaNorErrorHandler2(this.this$0, (Continuation) completion);
    // Each run carries its own throwable rather than sharing this object's field.
    selvaNorErrorHandler2.L$0 = th;
    return selvaNorErrorHandler2.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // When reached through invoke the argument is Unit, so nothing is rethrown.
    ResultKt.throwOnFailure(obj);
    Throwable th = this.L$0;
    MutableStateFlow travellerCancelCollectFlow = this.this$0.getTravellerCancelCollectFlow();
    // A null message becomes "null"; a null cause throws NullPointerException.
    Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(th.getMessage()));
    ((MutableStateFlow) travellerCancelCollectFlow).setValue(errorEvent);
    return Unit.INSTANCE;
  }
}
