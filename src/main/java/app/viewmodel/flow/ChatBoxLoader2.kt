package app.viewmodel.flow

import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

internal class ChatBoxLoader2(
    private val query: String,
    private val type: Int,
    private val chatViewModel: ChatBoxViewModel,
) {

    suspend fun load() {
        // No loading state is set before collection here, so the onStart handler is the only
        // loading signal.
        flow(MatchSearchUrlFlow(query, type))
            .flowOn(Dispatchers.IO)
            .catch(MatchResultErrorHandler2(chatViewModel))
            .onStart(MatchResultLoadingHandler(chatViewModel))
            .collect(MatchResultSuccessCollector(chatViewModel))
    }
}
