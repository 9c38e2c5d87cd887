/*
 * Builds the request message for a match lineup from the given params with JsonRequestHelper's
 * request helper, then emits that message to the collector as one string.
 */
package app.viewmodel.flow

import app.network.ApiClient.JSON_MEDIA_TYPE
import app.util2.JsonRequestHelper.Companion.request
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class LineupRequestFlow(
    private val params: Map<String, Any>
) {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        val mediaType = JSON_MEDIA_TYPE
        // Request message built from the JSON params and the endpoint URL
        val message = request(Gson(), params, "toJson(...)", "https://gateway.sportsdata.example/app/v1/sports/match/getLineupByMatchId", 12)
        collector.emit(message)
    }
}
