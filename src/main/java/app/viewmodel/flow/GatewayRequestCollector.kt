/*
 * Serializes the parameters to JSON with Gson, posts them to the sport cancel-favorite path for
 * the current ball type, and emits the raw response.
 */
package app.viewmodel.flow

import app.config.ApiEndpoints
import app.network.ApiClient
import app.network.AppConfig
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.collectGatewayRequest(params: Map<String, Any?>) {
    val body = Gson().toJson(params)
    val url = "https://gateway.app-backend.example/" + ApiEndpoints.getSportCancelFavoriteUrl(
        AppConfig.currentSportType.ballType,
    )
    val json = ApiClient.request(url, body)
    emit(json)
}
