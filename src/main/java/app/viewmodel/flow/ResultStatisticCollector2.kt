/*
 * Publishes each emitted string as a SuccessEvent on the chat box view model's _eventStatistics,
 * replacing the previous event every time.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.flow.FlowCollector

class ResultStatisticCollector2(
    private val viewModel: ChatBoxViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel._eventStatistics.value = Event.SuccessEvent(value)
    }
}
