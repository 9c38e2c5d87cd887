/*
 * Posts the parameters as JSON to the model's team-by-id route and emits the raw response once.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import com.tt.tosport.viewmodel.TeamDetailViewModel
import kotlinx.coroutines.flow.FlowCollector

class TeamDetailRequestFlow3(
    private val model: TeamDetailViewModel,
    private val params: Map<String, Any>
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        val mediaType = ApiClient.JSON_MEDIA_TYPE
        // The non-null assertion throws before any request is sent if the model has no team route.
        val url = "https://gateway.scoreapp.example/" + model.sportRoutes.team!!.byId
        collector.emit(ApiClient.postJson(12, url, Gson().toJson(params)))
    }
}
