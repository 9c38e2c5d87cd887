/*
 * Posts params as JSON to the team statistics route of TeamDetailViewModel's sport routes and
 * emits the response string once.
 */
package app.viewmodel.flow

import app.network.ApiClient
import app.util2.JsonRequestHelper
import com.google.gson.Gson
import com.tt.tosport.viewmodel.TeamDetailViewModel

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
suspend fun SportRequestFlow(collector: FlowCollector<String>, viewModel: TeamDetailViewModel, params: Map<String, Any?>?) {
    val body = ApiClient.JSON_MEDIA_TYPE
    // team!! throws NullPointerException when no team route is set, failing before any request.
    val url = "https://gateway.example/".plus(viewModel.sportRoutes.team!!.statistics)
    val response = JsonRequestHelper.postJson(Gson(), params, "toJson(...)", url, 12)
    collector.emit(response)
}
