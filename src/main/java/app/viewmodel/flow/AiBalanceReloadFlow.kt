/*
 * Reloads the AI balance by posting the parameters as JSON to a fixed gateway endpoint, then
 * emitting the raw response once.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class AiBalanceReloadFlow(
    private val params: HashMap<String, Any?>
) : suspend FlowCollector<String>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        val mediaType = ApiClient.JSON_MEDIA_TYPE
        val jsonBody = Gson().toJson(params)
        val url = "https://gateway.scoreapp.example/app/v1/chatAi/user/reloadAiBalance"
        // The emit suspends until the downstream collector has handled the response.
        collector.emit(ApiClient.postJson(12, url, jsonBody))
    }
}
