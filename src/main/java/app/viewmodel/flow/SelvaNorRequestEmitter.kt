/*
 * Builds the request route from a fixed gateway base plus the view model's current-season league
 * route, sends params as Gson JSON through ApiClient.request, and emits the returned string.
 */
package app.viewmodel.flow

import com.google.gson.Gson
import com.tt.tosport.viewmodel.SelvaNorViewModel
import app.network.ApiClient
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType

suspend fun SelvaNorRequestEmitter(
    collector: FlowCollector<String>,
    viewModel: SelvaNorViewModel,
    params: Map<String, Any?>
) {
    val content: MediaType? = ApiClient.JSON_MEDIA_TYPE
    val gateway: String = "https://gateway.scorefeed.example/"
    // The route is joined by plain concatenation, so currentSeason must be a relative path without
    // a leading slash.
    val route: String = gateway + viewModel.leagueRoutes.currentSeason
    val json: String = Gson().toJson(params)
    val url: String = ApiClient.request(12, route, json)
    collector.emit(url)
}
