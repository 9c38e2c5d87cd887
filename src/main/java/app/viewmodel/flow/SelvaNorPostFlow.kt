/*
 * Sends the parameters as JSON to the info route held in the view model's leagueRoutes, and emits
 * the raw response body to the collector.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import com.tt.tosport.viewmodel.SelvaNorViewModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun SelvaNorPostFlow(
    viewModel: SelvaNorViewModel,
    params: Map<String, Any?>,
    collector: FlowCollector<String>
) {
    val json = Gson().toJson(params)
    val url = "https://gateway.scoreboard.example/" + viewModel.leagueRoutes.info
    val responseBody = ApiClient.request(12, url, json)
    collector.emit(responseBody)
}
