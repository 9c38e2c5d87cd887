/*
 * Serializes the map to JSON with Gson, posts it to the fixed matchBetInfo endpoint, and emits the
 * response string once.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow

fun matchBetInfoFlow(data: HashMap<String, @JvmSuppressWildcards Any?>) = flow<String> {
    val json = Gson().toJson(data)
    val url = "https://api.service.example/app/v1/norneVio/matchBetInfo"
    val resp = ApiClient.postJson(url, json)
    emit(resp)
}
