/*
 * Serializes the parameter map with Gson and posts it to the gateway path that
 * ApiEndpoints.getSportCancelFavoriteUrl picks from the view model's sportType.ballType. It then
 * emits the response string once to the collector.
 */
package app.viewmodel.flow

import app.config.ApiEndpoints
import app.network.ApiClient
import com.google.gson.Gson
import com.tt.tosport.viewmodel.TeamDetailViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class TeamDataFetch(
    private val teamViewModel: TeamDetailViewModel,
    private val params: Map<String, Any?>,
) {

    suspend fun emitTo(collector: FlowCollector<String>) {
        collector.emit(
            ApiClient.post(
                "https://gateway.example/${ApiEndpoints.getSportCancelFavoriteUrl(teamViewModel.sportType.ballType)}",
                Gson().toJson(params),
            )
        )
    }
}
