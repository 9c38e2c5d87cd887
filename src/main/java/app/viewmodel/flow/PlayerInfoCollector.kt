/*
 * Forwards each emitted string to the chat box view model as a success event on _playerInfo,
 * replacing the previous value.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.flow.FlowCollector

class PlayerInfoCollector(
    private val viewModel: ChatBoxViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel._playerInfo.value = Event.SuccessEvent(value)
    }
}
