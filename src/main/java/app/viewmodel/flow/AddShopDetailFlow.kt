/*
 * Converts the parameter map to JSON with Gson and sends it through ApiClient.request to the shop
 * add-detail endpoint, returning the raw result.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.AddShopDetailFlow(params: HashMap<*, *>): Any? {
    val mediaType = ApiClient.JSON_MEDIA_TYPE
    val json = Gson().toJson(params)
    return ApiClient.request(12, "https://api.backend.example/app/v2/norneVio/shop/addDetail", json)
}
