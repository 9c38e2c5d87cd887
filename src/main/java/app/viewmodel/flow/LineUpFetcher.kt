/*
 * Serializes a lineup result's response to JSON with Gson and emits that string once to the given
 * collector.
 */
package app.viewmodel.flow

import com.google.gson.Gson
import com.tt.tosport.response.MessageStream
import kotlinx.coroutines.flow.FlowCollector

class LineUpFetcher(
    private val lineUp: MessageStream.ResultLineUp
) {
    suspend fun invoke(collector: FlowCollector<String>) {
        collector.emit(Gson().toJson(lineUp.response))
    }
}
