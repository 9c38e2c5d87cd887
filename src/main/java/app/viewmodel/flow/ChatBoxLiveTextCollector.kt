/*
 * Publishes every string the collected flow emits into the view model's live text, wrapped in a
 * success event.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.flow.FlowCollector

class ChatBoxLiveTextCollector(val viewModel: ChatBoxViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel._liveText.value = Event.SuccessEvent(value)
    }
}
