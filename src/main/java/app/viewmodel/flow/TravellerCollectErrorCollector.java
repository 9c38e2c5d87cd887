/*
 * Reports a failure as an error event on the league-team-manager view model's traveller-collect
 * flow, appending the bizId from the captured request parameters to the message. invoke builds a
 * fresh instance carrying the same parameters and the throwable, then runs its body once.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel;

import java.util.Map;

public final class TravellerCollectErrorCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
  public Throwable error;
  public final LeagueTeamManagerViewModel viewModel;
  public final Map $params;

  public TravellerCollectErrorCollector(LeagueTeamManagerViewModel leagueTeamManagerViewModel, Map map, kotlin.coroutines.Continuation continuation) {
    super(3, continuation);
    this.viewModel = leagueTeamManagerViewModel;
    this.$params = map;
  }

  @Override
  public final Object invoke(Object collector, Object throwable, Object continuation) {
    // The parameter map has to be passed to the new instance, because the body reads bizId from
    // it.
    TravellerCollectErrorCollector travellerCollectErrorCollector = new TravellerCollectErrorCollector(this.viewModel, this.$params, (kotlin.coroutines.Continuation) continuation);
    travellerCollectErrorCollector.error = (Throwable) throwable;
    return travellerCollectErrorCollector.invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(result);
    ((kotlinx.coroutines.flow.MutableStateFlow) this.viewModel.getTravellerCollectFlow()).setValue(new Event.ErrorEvent(this.error.getMessage() + "-bizId-" + this.$params.get("bizId")));
    return kotlin.Unit.INSTANCE;
  }
}
