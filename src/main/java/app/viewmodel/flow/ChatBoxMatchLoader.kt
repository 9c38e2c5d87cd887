/*
 * Sets the chat match state to loading, then runs the match search flow and passes its errors,
 * completion and values to handler objects bound to the same view model.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads match details for chat box.
 */
class ChatBoxMatchLoader(
    private val viewModel: ChatBoxViewModel,
    private val matchId: String,
    private val teamId: String
) {
    suspend fun load() {
        // Set loading state
        viewModel._match.value = Event.LoadingEvent(true)

        // flowOn moves only the search upstream to IO, and load suspends until collection ends.
        matchSearchFlow(matchId, teamId)
            .flowOn(Dispatchers.IO)
            .catch(ChatMatchErrorHandler(viewModel, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            .onCompletion(ChatMatchLoader(viewModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
            .collect(ChatMatchCollector(viewModel))
    }
}
