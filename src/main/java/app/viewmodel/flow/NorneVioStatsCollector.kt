/*
 * Posts an empty JSON body to the statistics endpoint and emits the raw response string.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import java.util.LinkedHashMap

suspend fun FlowCollector<String>.collectNorneVioStats() {
    // Gson serializes this empty map as {}.
    val body = LinkedHashMap<Any?, Any?>()
    val json = ApiClient.request(
        "https://gateway.app-backend.example/app/v2/norneVio/norneVioStatistics",
        Gson().toJson(body),
    )
    emit(json)
}
