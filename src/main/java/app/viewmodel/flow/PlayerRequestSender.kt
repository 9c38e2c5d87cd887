/*
 * Emits into the receiving collector the value built by JsonRequestHelper.buildJsonRequest from
 * params and the statistics route in viewModel.playerRoutes.
 */
package app.viewmodel.flow

import com.google.gson.Gson
import com.tt.tosport.viewmodel.PlayerViewModel
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType
import app.network.ApiClient
import app.util2.JsonRequestHelper

suspend fun FlowCollector<String>.sendPlayerRequest(viewModel: PlayerViewModel, params: Map<*,*>) {
        val mediaType: MediaType? = ApiClient.JSON_MEDIA_TYPE
        // Each call emits exactly one value, so a flow that calls this once yields a single
        // element.
        emit(
            JsonRequestHelper.buildJsonRequest(Gson(),params,"toJson(...)","https://gateway.example/${viewModel.playerRoutes.statistics}",12))


}
