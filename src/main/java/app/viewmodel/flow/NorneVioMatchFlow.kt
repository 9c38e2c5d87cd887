/*
 * Sends the parameters as JSON to the gateway's match16BetInfo endpoint for the given ball type,
 * and emits the response body to the collector.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

suspend fun NorneVioMatchFlow(
    ballType: String,
    params: Map<String?, String?>,
    collector: FlowCollector<String>
) {
    val json = Gson().toJson(params)
    // Only ball type "2" selects the bb path; any other value, including an empty string, uses the
    // default path.
    val isBasketball = ballType == "2"
    val endpoint =
        if (isBasketball) {
            "app/v1/bb/happyBet/match16BetInfo"
        } else {
            "app/v1/happyBet/match16BetInfo"
        }
    val url = "https://gateway.scoreboard.example/" + endpoint

    val responseBody = ApiClient.request(12, url, json)
    collector.emit(responseBody)
}
