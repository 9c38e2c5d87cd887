/*
 * Serializes params to JSON with Gson, sends it through ApiClient.request to the all-company odds
 * endpoint, and emits the returned string to the collector.
 */
package app.viewmodel.flow

import com.google.gson.Gson
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import app.network.ApiClient
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType

suspend fun OddsAllCompanyLoader(
    collector: FlowCollector<String>,
    viewModel: MatchDetailsViewModel,
    params: HashMap<String, Any?>
) {
    val content: MediaType? = ApiClient.JSON_MEDIA_TYPE
    val virtualRef = viewModel.sportRoutes.odds
    val json: String = Gson().toJson(params)
    val url: String = ApiClient.request(12, "https://gateway.scorefeed.example/app/v1/bb/odds/allCompany", json)
    collector.emit(url)
}
