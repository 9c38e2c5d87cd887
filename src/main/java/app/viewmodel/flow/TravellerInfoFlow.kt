/*
 * Requests traveller info for this device and emits the parsed result once.
 */
package app.viewmodel.flow

import app.network.ApiClient
import app.network.AppConfig
import app.util2.JsonRequestHelper
import com.google.gson.Gson
import com.tt.tosport.response.TravellerInfoResponse

import java.util.HashMap

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
suspend fun TravellerInfoFlow(collector: FlowCollector<TravellerInfoResponse.Result>) {
    val params = HashMap<String, Any?>()
    // The body holds only deviceToken, read from AppConfig at call time.
    params["deviceToken"] = AppConfig.deviceToken
    val body = ApiClient.JSON_MEDIA_TYPE
    val json = Gson().toJson(params)
    // The response text is parsed into TravellerInfoResponse.Result; a request or parse exception
    // propagates to the collector's caller.
    val result = JsonRequestHelper.fromJson(
        TravellerInfoResponse.Result::class.java,
        ApiClient.request(12, "https://gateway.example/app/v1/user/sport/traveller", json),
    )
    collector.emit(result)
}
