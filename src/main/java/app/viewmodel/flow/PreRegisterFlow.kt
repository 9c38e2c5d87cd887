package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow

/**
 * Sends [params] as JSON to the pre-register endpoint and emits the response body.
 */
internal fun PreRegisterFlow(params: Map<*, *>?) = flow {
    // A null params map is sent as the JSON text "null".
    val json = Gson()
    val url = "https://gateway.api-host.example/app/v1/user/preRegister"
    // Collecting the flow again sends another request.
    val request = ApiClient.getRequest(url = url, params = json.toJson(params))
    emit(request)
}
