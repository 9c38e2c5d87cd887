/*
 * Requests team details and emits the raw response string once to the collector. The URL is the
 * gateway base joined with the team detail path from the view model's sport routes.
 */
package app.viewmodel.flow

import app.network.ApiClient
import app.util2.JsonRequestHelper
import com.google.gson.Gson
import com.tt.tosport.viewmodel.TeamDetailViewModel
import kotlinx.coroutines.flow.FlowCollector

class TeamDetailRequestFlow2(
    private val viewModel: TeamDetailViewModel,
    private val body: Map<String, Any?>
) {

    suspend operator fun invoke(collector: FlowCollector<String>) {
        val mediaType = ApiClient.JSON_MEDIA_TYPE
        // The !! throws NullPointerException when sportRoutes has no team entry, before any
        // request is sent.
        val requestUrl =
            "https://gateway.scoreapp.example/" + viewModel.sportRoutes.team!!.detail
        val firstLaunch = JsonRequestHelper.requestJson(
            Gson(),
            body,
            "toJson(...)",
            requestUrl,
            12
        )
        collector.emit(firstLaunch)
    }
}
