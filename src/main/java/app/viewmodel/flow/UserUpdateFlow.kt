package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow

/**
 * Sends [params] as JSON to the user update endpoint and emits the response body.
 */
internal fun UserUpdateFlow(params: Map<*, *>?) = flow {
    // Each collection builds and sends a new request, because the flow is cold.
    val json = Gson()
    val url = "https://gateway.api-host.example/app/v1/user/update"
    val request = ApiClient.getRequest(url = url, params = json.toJson(params))
    emit(request)
}
