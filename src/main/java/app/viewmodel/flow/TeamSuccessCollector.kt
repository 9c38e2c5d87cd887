/*
 * Wraps each string the flow emits in a SuccessEvent and stores it in the chat view model's team
 * state, replacing the previous value.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.flow.FlowCollector

class TeamSuccessCollector(private val viewModel: ChatBoxViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel._team.value = Event.SuccessEvent(value)
    }
}
