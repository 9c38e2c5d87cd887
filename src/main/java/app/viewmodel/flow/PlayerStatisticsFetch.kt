/*
 * Serializes the filter map to JSON with Gson, posts it to the player statistics gateway endpoint,
 * and emits the response string once to the collector.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerStatisticsFetch(
    private val params: Map<String, Any?>,
) {

    suspend fun emitTo(collector: FlowCollector<String>) {
        collector.emit(
            ApiClient.post(
                "https://gateway.example/app/v1/bb/sports/league/playerStatistics",
                Gson().toJson(params),
            )
        )
    }
}
