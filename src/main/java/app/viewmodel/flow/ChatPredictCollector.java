package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;

import kotlin.coroutines.Continuation;
import units.UnitValue;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.n0_2;

/**
 * Publishes each emitted String as a success event on the chat box prediction state.
 */
public final class ChatPredictCollector implements FlowCollector {
    public final ChatBoxViewModel chatBoxViewModel;

    public ChatPredictCollector(ChatBoxViewModel chatBoxViewModel) {
        this.chatBoxViewModel = chatBoxViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        ((n0_2) this.chatBoxViewModel._predict).j(null, new Event.SuccessEvent((String) obj));
        // Completes immediately with unit.
        return UnitValue.INSTANCE;
    }
}
