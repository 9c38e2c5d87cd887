package app.viewmodel.flow

import app.config.ApiEndpoints
import app.network.ApiClient
import app.network.AppConfig
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow

/**
 * Sends [params] as JSON to the endpoint for the ball type of the current sport
 * and emits the response body.
 */
internal fun FavoriteFlow(params: Map<*, *>?) = flow {
    // A null params map becomes the JSON text "null".
    val json = Gson()
    // The endpoint is chosen by the current sport's ball type at collection time, not when the
    // flow is created.
    val url = "https://gateway.api-host.example/" + ApiEndpoints.getMatchCancelFavoriteUrl(
                                           AppConfig.currentSportType.ballType)
    val request = ApiClient.getRequest(url = url, params = json.toJson(params))
    emit(request)
}
