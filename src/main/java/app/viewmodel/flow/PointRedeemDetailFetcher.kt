/*
 * Posts the request map as JSON to the point-redeem product-detail endpoint and emits the raw
 * response string, which may be null, to the collector.
 */
package app.viewmodel.flow

import app.network.JsonHttpClient
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class PointRedeemDetailFetcher(
    private val map: Map<*, *>
) {
    suspend fun invoke(collector: FlowCollector<String?>) {
        val jsonStr = JsonHttpClient.httpPostJson(
            Gson(), map, "toJson(...)",
            "https://gateway.service.example/app/pointRedeem/productDetail", 12
        )
        collector.emit(jsonStr)
    }
}
