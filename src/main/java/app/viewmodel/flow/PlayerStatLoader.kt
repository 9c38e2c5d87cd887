/*
 * Runs a flow built around the player stat and routes its values to PlayerInfoCollector.
 * ChatBoxLoadingCollector runs once the flow ends, normally or with an exception. Nothing here
 * catches an exception, so it still reaches the caller.
 */
package app.viewmodel.flow

import com.tt.tosport.response.MessageStream
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

class PlayerStatLoader(
    private val stat: MessageStream.ResultPlayerStat,
    private val viewModel: ChatBoxViewModel,
) {
    suspend operator fun invoke() {
        flow { PlayerStatResponseFlow(stat) }
            .onCompletion(ChatBoxLoadingCollector(viewModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
            .collect(PlayerInfoCollector(viewModel) as FlowCollector<Any?>)
    }
}
