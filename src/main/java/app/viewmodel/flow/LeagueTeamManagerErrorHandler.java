/*
 * Reports a failed request to the league/team manager view model by posting an ErrorEvent to its
 * traveller-cancel-collect state, with the request's bizId appended to the message. invoke copies
 * the cause into a fresh instance bound to the given continuation and runs its body straight away.
 * The body does not suspend and returns Unit.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LeagueTeamManagerErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  /**
   * The throwable given to invoke, read once by invokeSuspend.
   */
  public Throwable L$0;
  public final LeagueTeamManagerViewModel this$0;
  /**
   * Request parameters captured at construction; only the "bizId" entry is read.
   */
  public final Map $params;

  public LeagueTeamManagerErrorHandler(LeagueTeamManagerViewModel leagueTeamManagerViewModel, Map map, Continuation continuation) {
    super(3, continuation);
    this.this$0 = leagueTeamManagerViewModel;
    this.$params = map;
  }

  @Override
  public final Object invoke(Object collector, Object cause, Object completion) {
    Throwable th = (Throwable) cause;
    LeagueTeamManagerErrorHandler leagueTeamManagerErrorHandler = new LeagueTeamManagerErrorHandler(this.this$0, this.$params, (Continuation) completion);
    // The cause is stored on the new instance so concurrent runs never share it.
    leagueTeamManagerErrorHandler.L$0 = th;
    return leagueTeamManagerErrorHandler.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    Throwable th = this.L$0;
    MutableStateFlow travellerCancelCollectFlow = this.this$0.getTravellerCancelCollectFlow();
    // The message "timeout" with bizId 42 gives "timeout-bizId-42"; a null message or missing key
    // prints as "null", and a null cause throws NullPointerException here.
    Event.ErrorEvent errorEvent = new Event.ErrorEvent(th.getMessage() + "-bizId-" + this.$params.get("bizId"));
    ((MutableStateFlow) travellerCancelCollectFlow).setValue(errorEvent);
    return Unit.INSTANCE;
  }
}
