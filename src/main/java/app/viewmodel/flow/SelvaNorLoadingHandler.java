package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SelvaNorViewModel;

/**
 * Completion handler that sets LoadingEvent(false) on the league detail traveller flow whenever
 * the upstream ends, with or without an error.
 */
public final class SelvaNorLoadingHandler extends M2.i implements T2.q_2 {
    public final SelvaNorViewModel viewModel;

    public SelvaNorLoadingHandler(SelvaNorViewModel selvaNorViewModel, K2.g_2 continuation) {
        super(3, continuation);
        this.viewModel = selvaNorViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        // The throwable argument is unused; the loading flag is cleared in every case.
        return new SelvaNorLoadingHandler(this.viewModel, (K2.g_2) continuation).invokeSuspend(G2.t_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.c0(obj);
        // Publishes the event as the flow's current value
        ((kotlinx.coroutines.flow.n0_2) this.viewModel.getTravellerCollectFlow()).j(null, new Event.LoadingEvent(false));
        return G2.t_2.a;
    }
}
