/*
 * Sends the given body, serialized by a new Gson, to the league best-lineup endpoint through
 * JsonRequestHelper. It emits the response string once to the collector. If the request throws,
 * the exception reaches the caller and nothing is emitted.
 */
package app.viewmodel.flow

import app.network.ApiClient
import app.util2.JsonRequestHelper
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class LeagueBestLineupFlow(
    private val body: Map<String, Any?>
) {

    suspend operator fun invoke(collector: FlowCollector<String>) {
        val mediaType = ApiClient.JSON_MEDIA_TYPE
        val leagueBestJson = JsonRequestHelper.requestJson(
            Gson(),
            body,
            "toJson(...)",
            "https://gateway.scoreapp.example/app/v1/sports/league/leagueBestLineUp",
            12
        )
        collector.emit(leagueBestJson)
    }
}
