package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.n0_2;

/**
 * Forwards each match result string to the view model as a success event.
 */
public final class ChatBoxMatchResultCollector implements FlowCollector<String> {
    public final /* synthetic */ ChatBoxViewModel viewModel;

    public ChatBoxMatchResultCollector(ChatBoxViewModel chatBoxViewModel) {
        this.viewModel = chatBoxViewModel;
    }

    @Override
    public final Object emit(String str, Continuation continuation) {
        ((n0_2) this.viewModel._matchResult).j(null, new Event.SuccessEvent(str));
        return Unit.INSTANCE;
    }
}
