package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SelvaNorViewModel;

/**
 * Flow error handler that turns the caught throwable into an ErrorEvent on the view model's
 * traveller flow, so the screen sees a failure state instead of the flow cancelling silently.
 */
public final class SelvaNorErrorHandler3 extends M2.i implements T2.q_2 {
    public Throwable error;
    public final SelvaNorViewModel viewModel;

    public SelvaNorErrorHandler3(SelvaNorViewModel selvaNorViewModel, K2.g_2 continuation) {
        super(3, continuation);
        this.viewModel = selvaNorViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        // A fresh instance per call keeps the error field private to this invocation.
        SelvaNorErrorHandler3 handler = new SelvaNorErrorHandler3(this.viewModel, (K2.g_2) continuation);
        handler.error = (Throwable) th;
        return handler.invokeSuspend(G2.t_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        L2.a_2 coroutineSingletons = L2.a_2.COROUTINE_SUSPENDED;
        a.a_2.c0(obj);
        Throwable th = this.error;
        // Publishes the event as the flow's current value
        ((kotlinx.coroutines.flow.n0_2) this.viewModel.getTravellerCollectFlow()).j(null, new Event.ErrorEvent(String.valueOf(th.getMessage())));
        return G2.t_2.a;
    }
}
