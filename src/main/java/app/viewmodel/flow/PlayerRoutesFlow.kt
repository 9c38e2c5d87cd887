/*
 * Converts the map to JSON with Gson and sends it through JsonRequestHelper to the statistics
 * route held in the player view model's routes. It then emits the returned string.
 */
package app.viewmodel.flow

import app.util2.JsonRequestHelper
import app.network.ApiClient
import com.google.gson.Gson
import com.tt.tosport.viewmodel.PlayerViewModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.PlayerRoutesFlow(playerViewModel: PlayerViewModel, p: Map<*, *>) {
    val mediaType = ApiClient.JSON_MEDIA_TYPE
    val json = JsonRequestHelper.requestJson(Gson(), p, "toJson(...)", "https://api.backend.example/" + playerViewModel.playerRoutes.statistics, 12)
    emit(json)
}
