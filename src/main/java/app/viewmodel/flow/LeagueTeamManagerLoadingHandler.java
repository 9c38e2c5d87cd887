package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel;

/**
 * Completion handler that always clears the loading state on the traveller flow, whether the
 * upstream finished normally or failed.
 */
public final class LeagueTeamManagerLoadingHandler extends M2.i implements T2.q_2 {
    public final LeagueTeamManagerViewModel viewModel;

    public LeagueTeamManagerLoadingHandler(LeagueTeamManagerViewModel leagueTeamManagerViewModel, K2.g_2 continuation) {
        super(3, continuation);
        this.viewModel = leagueTeamManagerViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        // The throwable argument is ignored; only the loading flag matters here.
        return new LeagueTeamManagerLoadingHandler(this.viewModel, (K2.g_2) continuation).invokeSuspend(G2.t_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.c0(obj);
        // Publishes the event as the flow's current value
        ((kotlinx.coroutines.flow.n0_2) this.viewModel.getTravellerCollectFlow()).j(null, new Event.LoadingEvent(false));
        return G2.t_2.a;
    }
}
