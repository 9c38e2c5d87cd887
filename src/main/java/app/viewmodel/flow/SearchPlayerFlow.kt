/*
 * Serializes the search parameters to JSON and posts them to the player-search path that
 * ApiEndpoints.selectBySport picks from two variants, then emits the response once.
 */
package app.viewmodel.flow

import app.config.ApiEndpoints
import app.network.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow

fun searchPlayerFlow(params: Map<String, Any?>) = flow<String> {
    val url = "https://api.service.example/${ApiEndpoints.selectBySport("app/v1/appSearch/searchPlayer", "app/v1/bb/appSearch/searchPlayer")}"
    val json = Gson().toJson(params)
    val resp = ApiClient.postJson(url, json)
    emit(resp)
}
