/*
 * Stores each collected value in viewModel._teamMatch as a SuccessEvent. A value that is not a
 * String makes the cast throw.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.flow.FlowCollector

class TeamMatchCollector(
    val viewModel: ChatBoxViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel._teamMatch.value = Event.SuccessEvent(value as String)
    }
}
