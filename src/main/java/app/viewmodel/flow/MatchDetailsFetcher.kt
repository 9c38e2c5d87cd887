/*
 * Posts the request map as JSON to the view model's match-detail route and emits the parsed
 * MatchResponse.MatchVo once to the collector.
 */
package app.viewmodel.flow

import app.util2.JsonRequestHelper
import com.google.gson.Gson
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.flow.FlowCollector

class MatchDetailsFetcher(
    private val model: MatchDetailsViewModel,
    private val map: Map<*, *>
) {
    suspend fun invoke(collector: FlowCollector<MatchResponse.MatchVo>) {
        val url = "https://gateway.service.example/" + model.sportRoutes.matchDetail?.details
        // The cast throws if parseJson gives null or another type, and nothing here catches it, so
        // the failure reaches the flow's caller.
        val matchVo = JsonRequestHelper.parseJson(
            MatchResponse.MatchVo::class.java,
            JsonRequestHelper.postJson(Gson(), map, "toJson(...)", url, 12)
        ) as MatchResponse.MatchVo
        collector.emit(matchVo)
    }
}
