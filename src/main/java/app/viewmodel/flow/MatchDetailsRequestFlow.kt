/*
 * Emits the request result for the match detail AI prediction endpoint, handing params, a new Gson
 * and the built URL to JsonRequestHelper.toJsonBody.
 */
package app.viewmodel.flow

import com.google.gson.Gson
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import app.network.ApiClient
import app.util2.JsonRequestHelper
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType

class MatchDetailsRequestFlow(private val viewModel: MatchDetailsViewModel, private val params: Map<*, *>) {
    suspend operator fun invoke(collector: FlowCollector<String?>) {
        // Reads the shared JSON media type; the value itself is not used here
        val mediaType: MediaType? = ApiClient.JSON_MEDIA_TYPE
        // If matchDetail or aiPrediction is null, string concatenation appends the text "null" to
        // the base address.
        val jSONObject = "https://api.service.example/" + viewModel.sportRoutes.matchDetail?.aiPrediction
        collector.emit(
            JsonRequestHelper.toJsonBody(Gson(), params, "toJson(...)", jSONObject, 12)
        )
    }
}
