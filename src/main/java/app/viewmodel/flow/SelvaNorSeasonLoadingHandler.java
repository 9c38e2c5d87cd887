package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SelvaNorViewModel;

/**
 * Completion handler that clears the loading flag on the current season flow whenever the upstream
 * ends.
 */
public final class SelvaNorSeasonLoadingHandler extends M2.i implements T2.q_2 {
    public final SelvaNorViewModel viewModel;

    public SelvaNorSeasonLoadingHandler(SelvaNorViewModel selvaNorViewModel, K2.g_2 continuation) {
        super(3, continuation);
        this.viewModel = selvaNorViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        // The throwable argument is unused; loading ends whatever the outcome.
        return new SelvaNorSeasonLoadingHandler(this.viewModel, (K2.g_2) continuation).invokeSuspend(G2.t_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.c0(obj);
        // Publishes the event as the flow's current value
        ((kotlinx.coroutines.flow.n0_2) this.viewModel._currentSeason).j(null, new Event.LoadingEvent(false));
        return G2.t_2.a;
    }
}
