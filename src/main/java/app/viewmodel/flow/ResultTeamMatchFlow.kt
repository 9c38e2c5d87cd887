/*
 * Feeds a team match result from the chat stream to the chat box model, with a loading handler
 * when the flow ends and a fresh collector for each value.
 */
package app.viewmodel.flow

import com.tt.tosport.response.MessageStream
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

class ResultTeamMatchFlow(
    private val match: MessageStream.ResultTeamMatch,
    private val model: ChatBoxViewModel
) {
    suspend fun invoke(scope: CoroutineScope) {
        // With no catch here, an upstream error reaches the caller after the completion handler
        // has run.
        flow { ResultTeamMatchEmitter(match) }
            .onCompletion(TeamMatchLoadingHandler(model, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
            .collect { TeamMatchCollector(model).emit(it) }
    }
}
