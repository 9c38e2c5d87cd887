package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;

/**
 * Completion handler that clears the loading flag on the chat box statistics flow, not on a
 * traveller flow.
 */
public final class ChatBoxStatisticsLoadingHandler extends M2.i implements T2.q_2 {
    public final ChatBoxViewModel viewModel;

    public ChatBoxStatisticsLoadingHandler(ChatBoxViewModel chatBoxViewModel, K2.g_2 continuation) {
        super(3, continuation);
        this.viewModel = chatBoxViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        // The throwable argument is unused; loading ends whatever the outcome.
        return new ChatBoxStatisticsLoadingHandler(this.viewModel, (K2.g_2) continuation).invokeSuspend(G2.t_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.c0(obj);
        // Publishes the event as the flow's current value
        ((kotlinx.coroutines.flow.n0_2) this.viewModel._statistics).j(null, new Event.LoadingEvent(false));
        return G2.t_2.a;
    }
}
