/*
 * Serializes params into a JSON request for an endpoint chosen by the view model's current ball
 * type and emits the result as one string.
 */
package app.viewmodel.flow

import app.config.ApiEndpoints
import app.util2.JsonRequestHelper
import com.google.gson.Gson
import com.tt.tosport.viewmodel.SelvaNorViewModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.LeagueUrlEmitter(viewModel: SelvaNorViewModel, params: Map<String, Any>) =
    emit(JsonRequestHelper.buildJsonRequest(Gson(), params, "toJson(...)",
        "https://gateway.api.example/${ApiEndpoints.getMatchAddFavoriteUrl(viewModel.sportType.ballType)}",
        12))
