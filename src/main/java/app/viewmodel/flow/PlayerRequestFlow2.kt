/*
 * Posts params as JSON to PlayerViewModel's season-statistics route and emits the response string
 * once.
 */
package app.viewmodel.flow

import app.network.ApiClient
import app.util2.JsonRequestHelper
import com.google.gson.Gson
import com.tt.tosport.viewmodel.PlayerViewModel

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
suspend fun PlayerRequestFlow2(collector: FlowCollector<String>, viewModel: PlayerViewModel, params: Map<String, Any?>?) {
    val body = ApiClient.JSON_MEDIA_TYPE
    val url = "https://gateway.example/".plus(viewModel.playerRoutes.statisticsBySeason)
    val response = JsonRequestHelper.postJson(Gson(), params, "toJson(...)", url, 12)
    // Any exception from the request propagates out of the flow to whoever collects it.
    collector.emit(response)
}
