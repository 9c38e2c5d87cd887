/*
 * Sends the params as JSON to the cancel-favourite match URL that ApiEndpoints picks for the view
 * model's ball type, then emits the response.
 */
package app.viewmodel.flow

import com.google.gson.Gson
import com.tt.tosport.viewmodel.SelvaNorViewModel
import app.config.ApiEndpoints
import app.network.ApiClient
import kotlinx.coroutines.flow.FlowCollector

class SportUrlRequestFlow(
    private val viewModel: SelvaNorViewModel,
    private val params: Map<String, Any>
) {
    suspend fun run(collector: FlowCollector<String>) {
        // The ball type is read when run is called, not at construction, so the current sport is
        // used.
        val url =
            "https://api.backend.example/" + ApiEndpoints.getMatchCancelFavoriteUrl(viewModel.sportType.ballType)
        collector.emit(ApiClient.sseRequest(url, Gson().toJson(params)))
    }
}
