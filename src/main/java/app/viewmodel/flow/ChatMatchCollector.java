/*
 * Publishes every string the flow emits into the chat view model's match state as a success event.
 * Each value replaces whatever that state held before, including states written by ChatMatchLoader
 * and the chat match error classes.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ChatMatchCollector implements FlowCollector {
    public final ChatBoxViewModel chatBoxViewModel;

    public ChatMatchCollector(ChatBoxViewModel chatBoxViewModel) {
        this.chatBoxViewModel = chatBoxViewModel;
    }

    /**
     * The emitted value must be a String, or the cast throws ClassCastException. The method
     * finishes synchronously and returns Unit, so it never suspends the flow.
     */
    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        MutableStateFlow mutableStateFlow = this.chatBoxViewModel._match;
        ((MutableStateFlow) mutableStateFlow).setValue(new Event.SuccessEvent((String) obj));
        return Unit.INSTANCE;
    }
}
