/*
 * Emits a request string for team statistics, taking its gateway path from the view model's sport
 * routes.
 */
package app.viewmodel.flow

import app.util2.JsonRequestHelper
import com.google.gson.Gson
import com.tt.tosport.viewmodel.TeamDetailViewModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.TeamDetailLoader2(viewModel: TeamDetailViewModel, params: Map<String, Any?>) {
    // Throws before emitting when sportRoutes.team is null.
    emit(JsonRequestHelper.toJsonRequest(Gson(), params, "https://gateway.example/${viewModel.sportRoutes.team!!.statistics}"))
}
