/*
 * Posts the params as JSON to the player all-competitions endpoint and emits the one response to a
 * collector that accepts null.
 */
package app.viewmodel.flow

import com.google.gson.Gson
import app.network.ApiClient
import kotlinx.coroutines.flow.FlowCollector

class PlayerAllCompetitionsRequestFlow(
    private val params: Map<String, Any>
) {

    suspend fun run(collector: FlowCollector<String?>) {
        val url = "https://api.backend.example/app/v1/bb/player/allCompetitions"
        val json = ApiClient.sseRequest(url, Gson().toJson(params))

        collector.emit(json)
    }
}
