/*
 * Builds the team competitions request message and emits it to the collector as one string; the
 * view model's team route is appended to the base address.
 */
package app.viewmodel.flow

import com.google.gson.Gson
import app.network.ApiClient
import app.util2.JsonRequestHelper
import com.tt.tosport.viewmodel.TeamDetailViewModel
import kotlinx.coroutines.flow.FlowCollector

class TeamDetailRequestFlow(
    private val viewModel: TeamDetailViewModel,
    private val params: Map<String, Any>
) {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        val mediaType = ApiClient.JSON_MEDIA_TYPE
        // Request message built from the JSON params and the endpoint URL
        val message = JsonRequestHelper.requestJson(Gson(), params, "toJson(...)", "https://gateway.sportsdata.example/" + viewModel.sportRoutes.team!!.allCompetitions, 12)
        collector.emit(message)
    }
}
