package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

/**
 * Completion handler that always clears the loading flag on the team detail traveller flow.
 */
public final class TeamDetailLoadingHandler extends M2.i implements T2.q_2 {
    public final TeamDetailViewModel viewModel;

    public TeamDetailLoadingHandler(TeamDetailViewModel teamDetailViewModel, K2.g_2 continuation) {
        super(3, continuation);
        this.viewModel = teamDetailViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        // The throwable argument is ignored; completion and failure are handled the same way.
        return new TeamDetailLoadingHandler(this.viewModel, (K2.g_2) continuation).invokeSuspend(G2.t_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.c0(obj);
        // Publishes the event as the flow's current value
        ((kotlinx.coroutines.flow.n0_2) this.viewModel.getTravellerCollectFlow()).j(null, new Event.LoadingEvent(false));
        return G2.t_2.a;
    }
}
