/*
 * Posts the request map as JSON to the add-favorite URL chosen by the view model's ball type, so
 * each sport posts to its own route, and emits the raw response string to the collector.
 */
package app.viewmodel.flow

import app.config.ApiEndpoints
import app.util2.JsonRequestHelper
import com.google.gson.Gson
import com.tt.tosport.viewmodel.TeamDetailViewModel
import kotlinx.coroutines.flow.FlowCollector

class TeamDetailFetcher(
    private val model: TeamDetailViewModel,
    private val map: Map<*, *>
) {
    suspend fun invoke(collector: FlowCollector<String?>) {
        val url = "https://gateway.service.example/" + ApiEndpoints.getSportAddFavoriteUrl(model.sportType.ballType)
        val jsonStr = JsonRequestHelper.postJson(Gson(), map, "toJson(...)", url, 12)
        collector.emit(jsonStr)
    }
}
