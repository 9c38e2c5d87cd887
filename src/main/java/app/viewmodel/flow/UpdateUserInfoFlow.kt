/*
 * Converts the map to JSON with Gson, sends the user update request through JsonRequestHelper, and
 * emits the returned string to the collector.
 */
package app.viewmodel.flow

import app.util2.JsonRequestHelper
import app.network.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.UpdateUserInfoFlow(params: Map<*, *>) {
    val mediaType = ApiClient.JSON_MEDIA_TYPE
    val json = JsonRequestHelper.requestJson(Gson(), params, "toJson(...)", "https://api.backend.example/app/v1/user/update", 12)
    emit(json)
}
