/*
 * Posts params as JSON to SelvaNorViewModel's competition-points league route and emits the
 * response string once.
 */
package app.viewmodel.flow

import app.network.ApiClient
import app.util2.JsonRequestHelper
import com.google.gson.Gson
import com.tt.tosport.viewmodel.SelvaNorViewModel

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
suspend fun LeagueRequestFlow(collector: FlowCollector<String>, viewModel: SelvaNorViewModel, params: Map<String, Any?>?) {
    val body = ApiClient.JSON_MEDIA_TYPE
    // plus only concatenates, so route a/b is appended directly after the gateway base.
    val url = "https://gateway.example/".plus(viewModel.leagueRoutes.competitionPoints)
    val response = JsonRequestHelper.postJson(Gson(), params, "toJson(...)", url, 12)
    collector.emit(response)
}
