package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel;

import java.util.Map;

/**
 * Arity-3 handler that reports a failed collect request, tagging the message with the request's
 * bizId.
 */
public final class TravellerCollectErrorCollector extends M2.i implements T2.q_2 {
  public Throwable error;
  public final LeagueTeamManagerViewModel viewModel;
  public final Map $params;

  public TravellerCollectErrorCollector(LeagueTeamManagerViewModel leagueTeamManagerViewModel, Map map, K2.g_2 continuation) {
    super(3, continuation);
    this.viewModel = leagueTeamManagerViewModel;
    this.$params = map;
  }

  @Override
  public final Object invoke(Object collector, Object throwable, Object continuation) {
    // The params map is passed on so each failure instance can still read its bizId.
    TravellerCollectErrorCollector travellerCollectErrorCollector = new TravellerCollectErrorCollector(this.viewModel, this.$params, (K2.g_2) continuation);
    travellerCollectErrorCollector.error = (Throwable) throwable;
    return travellerCollectErrorCollector.invokeSuspend(G2.t_2.a);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    L2.a_2 coroutineSuspended = L2.a_2.COROUTINE_SUSPENDED;
    // Rethrows if the incoming result carries a failure.
    a.a_2.c0(result);
    ((kotlinx.coroutines.flow.n0_2) this.viewModel.getTravellerCollectFlow()).j(null, new Event.ErrorEvent(this.error.getMessage() + "-bizId-" + this.$params.get("bizId")));
    return G2.t_2.a;
  }
}
