package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow

/**
 * Sends [params] as JSON to the email code check endpoint and emits the response body.
 */
internal fun CheckEmailCodeFlow(params: Map<*, *>?) = flow {
    // A null params map is sent as the JSON text "null".
    val json = Gson()
    val url = "https://gateway.api-host.example/app/v1/user/checkEmailCode"
    // The request is sent each time the flow is collected.
    val request = ApiClient.getRequest(url = url, params = json.toJson(params))
    emit(request)
}
