/*
 * Runs a search built from query and type: the flow body hands its collector to MatchSearchUrlFlow
 * on Dispatchers.IO, upstream failures go to MatchResultErrorHandler2, MatchResultLoadingHandler
 * runs however the flow ends, and emitted values reach MatchResultSuccessCollector in the caller's
 * context.
 */
package app.viewmodel.flow

import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

internal class ChatBoxLoader2(
    private val query: String,
    private val type: Int,
    private val chatViewModel: ChatBoxViewModel,
) {

    /**
     * catch only covers the flow body and IO stage, so an exception thrown inside the success
     * collector skips MatchResultErrorHandler2.
     */
    suspend fun load() {
        // No loading state is set before collection here; the onCompletion handler clears it.
        flow { MatchSearchUrlFlow(this, query, type) }
            .flowOn(Dispatchers.IO)
            .catch(MatchResultErrorHandler2(chatViewModel, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            .onCompletion(MatchResultLoadingHandler(chatViewModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
            .collect(MatchResultSuccessCollector(chatViewModel))
    }
}
