/*
 * Builds a request string through JsonRequestHelper from the params with a new Gson and emits it
 * once to the collector.
 */
package app.viewmodel.flow

import app.network.AppConfig
import app.util2.JsonRequestHelper
import app.config.ApiEndpoints
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class SportsRequestJsonFlow(
    private val params: Map<String, String>,
) {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        // The add-favorite path uses AppConfig's current sport type, read each time invoke runs
        // rather than fixed at construction.
        val request = JsonRequestHelper.request(
            gson = Gson(),
            params = params,
            nullCheckMessage = "toJson(...)",
            url = "https://gateway.scoreapp.example/" +
                ApiEndpoints.getSportAddFavoriteUrl(AppConfig.currentSportType.ballType),
            requestTag = 12,
        )
        collector.emit(request)
    }
}
