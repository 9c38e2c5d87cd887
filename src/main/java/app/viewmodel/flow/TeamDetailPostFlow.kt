/*
 * Sends the parameters as JSON to the team matches route from the view model's sportRoutes, and
 * emits the response body to the collector.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import com.tt.tosport.viewmodel.TeamDetailViewModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun TeamDetailPostFlow(
    viewModel: TeamDetailViewModel,
    params: Map<String, String>,
    collector: FlowCollector<String>
) {
    val json = Gson().toJson(params)
    // The !! throws a NullPointerException when sportRoutes.team is null, before any request is
    // sent.
    val url = "https://gateway.scoreboard.example/" + viewModel.sportRoutes.team!!.matches
    val responseBody = ApiClient.request(12, url, json)
    collector.emit(responseBody)
}
