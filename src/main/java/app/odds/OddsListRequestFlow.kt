package app.odds

import com.google.gson.Gson
import com.tt.tosport.ui.matchdetail.odds.OddsViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.util2.JsonRequestHelper

/** Emits the odds list request result for the route's URL and the given params. */
internal suspend fun FlowCollector<String>.emitOddsList(
        viewModel: OddsViewModel,
        params: Map<String, Any>
) {
    // Only the request is made here, and the caller's flow decides the dispatcher and how errors
    // are handled.
    emit(JsonRequestHelper.requestJson(Gson(), params, "toJson(...)", "https://gateway.odds-service.example/" + viewModel.oddsRoutes.oddsListPath, 12))
}
