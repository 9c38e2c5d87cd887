/*
 * Forwards each string a flow emits into the bookmark state of a ChatBoxViewModel, wrapped as an
 * Event.SuccessEvent, so observers of that state see the latest result.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

/**
 * Posts each received value as a SuccessEvent to ChatBoxViewModel's bookmark state.
 */
public final class ChatBoxBookmarkCollector implements FlowCollector<String> {

    public final ChatBoxViewModel viewModel;

    public ChatBoxBookmarkCollector(ChatBoxViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(String value, Continuation<? super Unit> continuation) {
        // Writes straight to the view model's _bookmark field. setValue replaces the current
        // value, and emit returns Unit at once without suspending.
        MutableStateFlow payload = viewModel._bookmark;
        Event.SuccessEvent successEvent = new Event.SuccessEvent(value);
        MutableStateFlow mutableStateFlowImpl = (MutableStateFlow) payload;
        mutableStateFlowImpl.setValue(successEvent);
        return Unit.INSTANCE;
    }
}
