/*
 * Publishes each emitted string into the chat view model's predict state as a success event,
 * replacing the previous value.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ChatPredictCollector implements FlowCollector {
    public final ChatBoxViewModel chatBoxViewModel;

    public ChatPredictCollector(ChatBoxViewModel chatBoxViewModel) {
        this.chatBoxViewModel = chatBoxViewModel;
    }

    /**
     * A value that is not a String throws ClassCastException. The method finishes synchronously
     * and returns Unit without suspending.
     */
    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        ((MutableStateFlow) this.chatBoxViewModel._predict).setValue(new Event.SuccessEvent((String) obj));
        return Unit.INSTANCE;
    }
}
