/*
 * Serializes the map to JSON with Gson, posts it to the endpoint ApiEndpoints picks for the
 * current sport's ball type, and emits the single response.
 */
package app.viewmodel.flow

import app.config.ApiEndpoints
import app.network.ApiClient
import app.network.AppConfig
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow

fun ballTypeFlow(data: Map<String, @JvmSuppressWildcards Any?>) = flow<String> {
    val json = Gson().toJson(data)
    val url = "https://api.service.example/${ApiEndpoints.getSportAddFavoriteUrl(AppConfig.currentSportType.ballType)}"
    val resp = ApiClient.postJson(url, json)
    emit(resp)
}
