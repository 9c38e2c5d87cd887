/*
 * Issues a GET with matchId as a query parameter and emits the response string once to the given
 * collector.
 */
package app.viewmodel.flow

import app.network.ApiClient
import kotlinx.coroutines.flow.FlowCollector

internal class LineupSearchFetch(
    private val matchId: String,
) {

    suspend fun emitTo(collector: FlowCollector<String>) {
        collector.emit(
            ApiClient.get(
                "https://lineup-api.example/match/searchLineUp?matchId=$matchId"
            )
        )
    }
}
