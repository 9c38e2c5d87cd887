/*
 * Collects strings and publishes each one as a success event on the chat box view model's ranking
 * state.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.flow.FlowCollector

class ChatBoxRankingCollector(private val viewModel: ChatBoxViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel._ranking.value = Event.SuccessEvent(value)
    }
}
