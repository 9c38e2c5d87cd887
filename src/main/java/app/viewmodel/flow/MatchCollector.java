/*
 * Forwards each match string from a flow to the chat box view model as Event.SuccessEvent on
 * _match.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MatchCollector implements FlowCollector {
    public final ChatBoxViewModel viewModel;

    public MatchCollector(ChatBoxViewModel chatBoxViewModel) {
        this.viewModel = chatBoxViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Anything other than a String fails with ClassCastException. emit completes without
        // suspending.
        String str = (String) obj;
        ((MutableStateFlow) this.viewModel._match).setValue(new Event.SuccessEvent(str));
        return Unit.INSTANCE;
    }
}
