/*
 * Receives each string emitted by a flow and publishes it to the chat box view model's match state
 * as a success event, replacing whatever event that state held before.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ChatBoxMatchCollector implements FlowCollector {
    public final ChatBoxViewModel viewModel;

    public ChatBoxMatchCollector(ChatBoxViewModel chatBoxViewModel) {
        this.viewModel = chatBoxViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // The cast assumes the upstream flow emits strings; any other type throws
        // ClassCastException here.
        String str = (String) obj;
        ChatBoxViewModel chatBoxViewModel = this.viewModel;
        MutableStateFlow matchFlow = chatBoxViewModel._match;
        Event eventSuccessEvent = new Event.SuccessEvent(str);
        // A state flow keeps only its latest value, so a newer emission overwrites this one;
        // setValue does not suspend, so emit returns Unit right away.
        matchFlow.setValue(eventSuccessEvent);
        return kotlin.Unit.INSTANCE;
    }
}
