/*
 * Serializes the event's response with Gson and emits that JSON string once. It makes no network
 * request.
 */
package app.viewmodel.flow

import com.google.gson.Gson
import com.tt.tosport.response.MessageStream
import kotlinx.coroutines.flow.FlowCollector

class ResultStatisticEventFlow(private val event: MessageStream.ResultStatisticEvent) {

    suspend fun run(collector: FlowCollector<String>) {
        val json = Gson().toJson(event.response)
        collector.emit(json)
    }
}
