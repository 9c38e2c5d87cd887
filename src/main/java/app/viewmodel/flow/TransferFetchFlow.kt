/*
 * Serializes the parameter map with Gson, posts it to the player transfer endpoint, and emits the
 * response string once to the collector.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

internal class TransferFetchFlow(
    private val params: Map<String, Any?>,
) {

    suspend fun emitTo(collector: FlowCollector<String>) {
        collector.emit(
            ApiClient.post(
                "https://gateway.example/app/v1/player/getTransfer",
                Gson().toJson(params),
            )
        )
    }
}
