/*
 * Runs ResultStatisticEventFlow for a single event and forwards its strings to
 * ResultStatisticCollector2, then calls ChatBoxStatisticsLoadingStop when the flow ends. There is
 * no catch or flowOn, so errors reach the caller and the work runs in the caller's context.
 */
package app.viewmodel.flow

import com.tt.tosport.response.MessageStream
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

class ResultStatisticForwarder(
    private val event: MessageStream.ResultStatisticEvent,
    private val viewModel: ChatBoxViewModel
) {
    suspend operator fun invoke() {
        flow { ResultStatisticEventFlow(event).run(this) }
            .onCompletion(ChatBoxStatisticsLoadingStop(viewModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
            .collect(ResultStatisticCollector2(viewModel) as FlowCollector<Any?>)
    }
}
