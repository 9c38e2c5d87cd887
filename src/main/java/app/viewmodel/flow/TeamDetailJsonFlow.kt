/*
 * Builds a request string through JsonRequestHelper from the params with a new Gson and emits it
 * once to the collector.
 */
package app.viewmodel.flow

import app.util2.JsonRequestHelper
import app.config.ApiEndpoints
import com.google.gson.Gson
import com.tt.tosport.viewmodel.TeamDetailViewModel
import kotlinx.coroutines.flow.FlowCollector

class TeamDetailJsonFlow(
    private val viewModel: TeamDetailViewModel,
    private val params: Map<String, String>,
) {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        // The path is the match add-favorite endpoint for the view model's sport type, so the
        // target follows that view model's sport.
        val request = JsonRequestHelper.request(
            gson = Gson(),
            params = params,
            nullCheckMessage = "toJson(...)",
            url = "https://gateway.scoreapp.example/" +
                ApiEndpoints.getMatchAddFavoriteUrl(viewModel.sportType.ballType),
            requestTag = 12,
        )
        collector.emit(request)
    }
}
