/*
 * Sends the params as a JSON body to the events route from the view model's matchDetail sport
 * route, then emits the single response string.
 */
package app.viewmodel.flow

import com.google.gson.Gson
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import app.network.ApiClient
import kotlinx.coroutines.flow.FlowCollector

class MatchDetailsRequestFlow2(
    private val viewModel: MatchDetailsViewModel,
    private val params: Map<String, Any>
) {

    suspend fun run(collector: FlowCollector<String>) {
        // When matchDetail is null, the safe call puts the text "null" into the path.
        val url = "https://api.backend.example/" + viewModel.sportRoutes.matchDetail?.events
        collector.emit(
            ApiClient.sseRequest(url, Gson().toJson(params))
        )
    }
}
