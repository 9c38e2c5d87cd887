/*
 * Posts the given parameters with JsonRequestHelper to the fixed match player statistics endpoint
 * and emits the returned string to the collector once.
 */
package app.viewmodel.flow

import app.util2.JsonRequestHelper
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emitter for match statistics request.
 */
class MatchStatisticsRequestEmitter(
    private val params: Map<String, Any?>
) {
    suspend fun emit(collector: FlowCollector<String>) {
        val jsonBody = JsonRequestHelper.postJson(Gson(), params, "toJson(...)", "https://gateway.appserver.example/app/v1/bb/sports/match/findMatchPlayerStatisticsByMatchId", 12)
        collector.emit(jsonBody)
    }
}
