package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import com.tt.tosport.viewmodel.TeamDetailViewModel
import kotlinx.coroutines.flow.flow

/**
 * Sends [params] as JSON to the team statistics route of [TeamDetailViewModel.sportRoutes]
 * and emits the response body.
 */
internal fun TeamDetailViewModel.TeamDetailUrlFlow(params: Map<*, *>?) = flow {
    // Gson turns a null params map into the JSON text "null", not an empty body.
    val json = Gson()
    // The route comes from sportRoutes, so the path follows the view model's current routes.
    val url = "https://gateway.api-host.example/" + sportRoutes.league!!.competitionPoints
    val request = ApiClient.getRequest(url = url, params = json.toJson(params))
    emit(request)
}
