/*
 * Serializes the response field of a ResultStatistic message to JSON with Gson and emits that
 * string to the collector.
 */
package app.viewmodel.flow

import com.google.gson.Gson
import com.tt.tosport.response.MessageStream
import kotlinx.coroutines.flow.FlowCollector

suspend fun ResultStatisticEmitter(collector: FlowCollector<String>, response: MessageStream.ResultStatistic) {
    collector.emit(Gson().toJson(response.response))
}
