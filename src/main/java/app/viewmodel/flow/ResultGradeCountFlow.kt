/*
 * Converts a result grade count event's response to JSON with Gson and emits that string, with no
 * network call.
 */
package app.viewmodel.flow

import com.google.gson.Gson
import com.tt.tosport.response.MessageStream
import kotlinx.coroutines.flow.FlowCollector

suspend fun ResultGradeCountFlow(
    result: MessageStream.ResultGradeCountEvent,
    collector: FlowCollector<String>
) {
    val json = Gson().toJson(result.response)
    collector.emit(json)
}
