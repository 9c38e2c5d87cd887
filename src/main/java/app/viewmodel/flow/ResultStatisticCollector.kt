/*
 * Builds a flow from the result statistic through ResultStatisticEmitter and collects it with the
 * chat box view model's statistics collector.
 */
package app.viewmodel.flow

import com.tt.tosport.response.MessageStream
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

class ResultStatisticCollector(
    private val statistic: MessageStream.ResultStatistic,
    private val viewModel: ChatBoxViewModel
) {

    suspend fun run() {
        // There is no catch, so onCompletion runs on both normal and failed completion, and any
        // error then propagates out of run.
        flow { ResultStatisticEmitter(this, statistic) }
            .onCompletion(
                ChatBoxStatisticsLoadingHandler(viewModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit
            )
            .collect(viewModel.ChatBoxStatisticsCollector() as FlowCollector<Any?>)
    }
}
