/*
 * Builds the team competitions URL from the view model's routes and emits the JSON post response
 * to the collector.
 */
package app.viewmodel.flow

import app.util2.JsonRequestHelper
import com.google.gson.Gson
import com.tt.tosport.viewmodel.TeamDetailViewModel
import kotlinx.coroutines.flow.FlowCollector

class TeamDetailRequest(private val viewModel: TeamDetailViewModel, private val body: Map<*, *>) {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        // The team route must be present, because the !! throws a NullPointerException before any
        // request is sent.
        val url = "https://gateway.sportsapp.example/${viewModel.sportRoutes.team!!.allCompetitions}"
        collector.emit(JsonRequestHelper.postJson(Gson(), body, "toJson(...)", url, 12))
    }
}
