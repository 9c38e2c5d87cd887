/*
 * Posts the params as JSON to the fixed sport register endpoint held in a field, and emits the
 * response string once.
 */
package app.viewmodel.flow

import com.google.gson.Gson
import app.network.ApiClient
import kotlinx.coroutines.flow.FlowCollector

class SportRegisterRequestFlow(
    private val params: Map<String, Any>
) {
    private val url = "https://api.backend.example/app/v1/user/sport/register"

    suspend fun run(collector: FlowCollector<String>) {
        collector.emit(ApiClient.sseRequest(url, Gson().toJson(params)))
    }
}
