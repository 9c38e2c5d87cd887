/*
 * Posts the given parameters with JsonRequestHelper to the team search endpoint and emits the
 * returned string once. ApiEndpoints.selectBySport picks that endpoint's path from two choices.
 */
package app.viewmodel.flow

import app.config.ApiEndpoints
import app.util2.JsonRequestHelper
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emitter for team search request.
 */
class TeamSearchRequestEmitter(
    private val params: Map<String, Any?>
) {
    suspend fun emit(collector: FlowCollector<String>) {
        val url = "https://gateway.appserver.example/${ApiEndpoints.selectBySport("app/v1/appSearch/sport/searchTeam", "app/v1/bb/appSearch/sport/searchTeam")}"
        val jsonBody = JsonRequestHelper.postJson(Gson(), params, "toJson(...)", url, 12)
        collector.emit(jsonBody)
    }
}
