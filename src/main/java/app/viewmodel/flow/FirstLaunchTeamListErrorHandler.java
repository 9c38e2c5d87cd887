package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.FirstLaunchViewModel;

/**
 * Flow error handler that reports failures on the first launch team list flow as an ErrorEvent.
 */
public final class FirstLaunchTeamListErrorHandler extends M2.i implements T2.q_2 {
    public Throwable error;
    public final FirstLaunchViewModel viewModel;

    public FirstLaunchTeamListErrorHandler(FirstLaunchViewModel firstLaunchViewModel, K2.g_2 continuation) {
        super(3, continuation);
        this.viewModel = firstLaunchViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        // A new instance per call keeps the error field tied to this single invocation.
        FirstLaunchTeamListErrorHandler handler = new FirstLaunchTeamListErrorHandler(this.viewModel, (K2.g_2) continuation);
        handler.error = (Throwable) th;
        return handler.invokeSuspend(G2.t_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        L2.a_2 coroutineSingletons = L2.a_2.COROUTINE_SUSPENDED;
        a.a_2.c0(obj);
        Throwable th = this.error;
        // Publishes the event as the flow's current value
        ((kotlinx.coroutines.flow.n0_2) this.viewModel.getTeamList()).j(null, new Event.ErrorEvent(String.valueOf(th.getMessage())));
        return G2.t_2.a;
    }
}
