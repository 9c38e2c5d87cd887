/*
 * Emits the request result for the match cancel-favorite endpoint, passing params, a new Gson and
 * a URL chosen by the view model's ball type to JsonRequestHelper.toJsonBody.
 */
package app.viewmodel.flow

import com.google.gson.Gson
import com.tt.tosport.viewmodel.TeamDetailViewModel
import app.network.ApiClient
import app.config.ApiEndpoints
import app.util2.JsonRequestHelper
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType

class TeamDetailUrlFlow2(private val viewModel: TeamDetailViewModel, private val params: Map<*, *>) {
    suspend operator fun invoke(collector: FlowCollector<String?>) {
        // Reads the shared JSON media type; the value itself is not used here
        val mediaType: MediaType? = ApiClient.JSON_MEDIA_TYPE
        // The endpoint path comes from getMatchCancelFavoriteUrl for the current ball type and is
        // appended to the base address.
        val jSONObject ="https://api.service.example/" + ApiEndpoints.getMatchCancelFavoriteUrl(viewModel.sportType.ballType)
        collector.emit(
            JsonRequestHelper.toJsonBody(Gson(), params, "toJson(...)", jSONObject, 12)
        )
    }
}
