/*
 * Converts the map to JSON with Gson, sends it to the cup points route of the view model's league
 * routes, and emits the response string.
 */
package app.viewmodel.flow

import app.util2.JsonRequestHelper
import app.network.ApiClient
import com.google.gson.Gson
import com.tt.tosport.viewmodel.TeamDetailViewModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.TeamDetailRoutesFlow(teamViewModel: TeamDetailViewModel, p: Map<*, *>) {
    val mediaType = ApiClient.JSON_MEDIA_TYPE
    // league must be set before this call, because the !! throws NullPointerException when it is
    // null.
    val json = JsonRequestHelper.requestJson(Gson(), p, "toJson(...)", "https://api.backend.example/" + teamViewModel.sportRoutes.league!!.cupPoints, 12)
    emit(json)
}
