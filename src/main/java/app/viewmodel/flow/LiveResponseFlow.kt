/*
 * Serializes the live message's response with Gson and emits that JSON string to the collector
 * once.
 */
package app.viewmodel.flow

import com.google.gson.Gson
import com.tt.tosport.response.MessageStream
import kotlinx.coroutines.flow.FlowCollector

class LiveResponseFlow(
    private val live: MessageStream.ResponseTextLive
) {
    suspend fun invoke(collector: FlowCollector<String>) {
        collector.emit(Gson().toJson(live.response))
    }
}
