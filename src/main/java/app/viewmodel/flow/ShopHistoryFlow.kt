/*
 * Cold flow that posts params as JSON to the shop-history endpoint.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * ShopHistoryFlow —— 乐球商城兑换历史数据流
 */
class ShopHistoryFlow(private val params: HashMap<String, Any?>) {

    fun create(): Flow<String> = flow {
        // Serialized at collection time, so earlier changes to the mutable map are included.
        val json = Gson().toJson(params)
        emit(ApiClient.post(12, "https://gateway.example/app/v2/norneVio/shop/shopHistory", json))
    }
}
