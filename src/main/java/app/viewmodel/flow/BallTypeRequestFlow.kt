/*
 * Serializes the parameters to JSON, sends them through ApiClient to the gateway path chosen for
 * the current sport's ball type, and emits the raw response body to the collector.
 */
package app.viewmodel.flow

import app.config.ApiEndpoints
import app.network.AppConfig
import app.network.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

suspend fun BallTypeRequestFlow(
    params: Map<String?, String?>,
    collector: FlowCollector<String>
) {
    val json = Gson().toJson(params)
    val url = "https://gateway.scoreboard.example/" +
        ApiEndpoints.selectByBallType(AppConfig.currentSportType.ballType)
    val responseBody = ApiClient.request(12, url, json)
    collector.emit(responseBody)
}
