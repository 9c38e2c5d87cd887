/*
 * Converts the map to JSON with Gson, runs the user feedback request through JsonRequestHelper,
 * and emits the string result to the collector.
 */
package app.viewmodel.flow

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import app.util2.JsonRequestHelper
import app.network.ApiClient

internal suspend fun FlowCollector<String>.FeedbackFlow(params: Map<*, *>) {
    val mediaType = ApiClient.JSON_MEDIA_TYPE
    val json = JsonRequestHelper.requestJson(Gson(), params, "toJson(...)", "https://api.backend.example/app/v1/user/feedBack", 12)
    emit(json)
}
