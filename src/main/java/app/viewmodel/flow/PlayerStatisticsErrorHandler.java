/*
 * Posts errors from the player-statistics request as an ErrorEvent on the player view model's
 * _bbPlayerStaticstics state. invoke moves the cause into a new instance tied to the given
 * continuation and runs it at once. The body converts the message to text, sets the state and
 * returns Unit without suspending.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.PlayerViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlayerStatisticsErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  /**
   * Throwable set by invoke before invokeSuspend runs.
   */
  public Throwable L$0;
  public final PlayerViewModel this$0;

  public PlayerStatisticsErrorHandler(PlayerViewModel playerViewModel, Continuation continuation) {
    super(3, continuation);
    this.this$0 = playerViewModel;
  }

  @Override
  public final Object invoke(Object collector, Object cause, Object completion) {
    Throwable th = (Throwable) cause;
    PlayerStatisticsErrorHandler playerStatisticsErrorHandler = new PlayerStatisticsErrorHandler(this.this$0, (Continuation) completion);
    // Storing the cause on the new instance keeps this object reusable for later calls.
    playerStatisticsErrorHandler.L$0 = th;
    return playerStatisticsErrorHandler.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    Throwable th = this.L$0;
    MutableStateFlow bbPlayerStaticstics = this.this$0._bbPlayerStaticstics;
    // A throwable with a null message is reported as "null"; a null cause throws
    // NullPointerException here.
    Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(th.getMessage()));
    ((MutableStateFlow) bbPlayerStaticstics).setValue(errorEvent);
    return Unit.INSTANCE;
  }
}
