package app.odds

import com.google.gson.Gson
import com.tt.tosport.ui.matchdetail.odds.OddsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.util2.JsonRequestHelper

/** Requests the odds for the route's URL on the IO dispatcher and feeds the results to the ViewModel. */
internal suspend fun CoroutineScope.loadOdds(
        viewModel: OddsViewModel,
        params: Map<String, Any>
) {
    // Only the request runs on IO, while the result handlers and the collector run on the caller's
    // dispatcher.
    flow {
            // The route's path is appended to the gateway base URL, so an empty path requests the
            // base URL itself.
            emit(JsonRequestHelper.requestJson(Gson(), params, "toJson(...)", "https://gateway.odds-service.example/" + viewModel.oddsRoutes.oddsPath, 12))
        }
        .flowOn(Dispatchers.IO)
        .onRouteResult<String, Any>(viewModel)
        .onRouteError(viewModel)
        .collect(LoadResultCollector(viewModel))
}
