/*
 * Posts the parameters as JSON to a fixed traveller endpoint on the gateway and emits the raw
 * response string once to the collector.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class TravellerRequestFlow2(
    private val params: Map<String, Any>
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        val mediaType = ApiClient.JSON_MEDIA_TYPE
        val url = "https://gateway.scoreapp.example/app/v1/user/sport/traveller"
        collector.emit(ApiClient.postJson(12, url, Gson().toJson(params)))
    }
}
