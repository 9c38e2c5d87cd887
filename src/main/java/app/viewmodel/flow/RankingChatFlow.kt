/*
 * Turns a ranking message into a flow of JSON strings and hands each value to
 * ChatBoxRankingCollector. It hides the chat box loading state once the flow finishes.
 */
package app.viewmodel.flow

import com.tt.tosport.response.MessageStream
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CoroutineScope.RankingChatFlow(ranking: MessageStream.ResultRanking, viewModel: ChatBoxViewModel) {
    val sourceFlow: Flow<String> = flow { collectRankingJson(ranking) }

    // onCompletion also runs after an error or a cancellation, so loading is hidden in those cases
    // too.
    val flow = sourceFlow.onCompletion(ChatBoxHideLoadingFlow(viewModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)

    flow.collect(ChatBoxRankingCollector(viewModel) as FlowCollector<Any?>)
}
