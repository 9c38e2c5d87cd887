/*
 * Wraps each string the flow emits in a success event and sets it as the current value of the view
 * model's match-result state flow, so observers of that flow see only the latest result.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ChatBoxMatchResultCollector implements FlowCollector<String> {
    public final /* synthetic */ ChatBoxViewModel viewModel;

    public ChatBoxMatchResultCollector(ChatBoxViewModel chatBoxViewModel) {
        this.viewModel = chatBoxViewModel;
    }

    /**
     * Never suspends: the state flow's value is replaced and Unit is returned straight away.
     */
    @Override
    public final Object emit(String str, Continuation continuation) {
        ((MutableStateFlow) this.viewModel._matchResult).setValue(new Event.SuccessEvent(str));
        return Unit.INSTANCE;
    }
}
