/*
 * Posts the parameters as JSON to the model's league matches route on the gateway and emits the
 * raw response string once.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import com.tt.tosport.viewmodel.ScoreScheduleViewModel
import kotlinx.coroutines.flow.FlowCollector

class ScoreScheduleRequestFlow(
    private val model: ScoreScheduleViewModel,
    private val params: Map<String, Any>
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        val mediaType = ApiClient.JSON_MEDIA_TYPE
        // The route is read from the model on each invocation, so a changed route affects the next
        // request.
        val url = "https://gateway.scoreapp.example/" + model.leagueMatchesRoute
        val json = ApiClient.postJson(12, url, Gson().toJson(params))
        collector.emit(json)
    }
}
