package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow

/**
 * Sends [params] as JSON to the favorite match list endpoint and emits the response body.
 */
internal fun FavoriteMatchListFlow(params: Map<*, *>?) = flow {
    val json = Gson()
    // This endpoint uses a different host from the other requests.
    val url = "https://api.partner-host.example/v1/user/favorite/match/list"
    // A null params map is sent as the JSON text "null".
    val request = ApiClient.getRequest(url = url, params = json.toJson(params))
    emit(request)
}
