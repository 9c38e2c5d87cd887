/*
 * Posts the parameters as JSON to the player's detail route and emits the response text, or null
 * when the response has no body.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import com.tt.tosport.viewmodel.PlayerViewModel
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun FlowCollector<String?>.PlayerRoutesRequestFlow(
    mModel: PlayerViewModel,
    params: MutableMap<String, Any>
    ) {
        val requestBody = Gson().toJson(params).toRequestBody(ApiClient.JSON_MEDIA_TYPE)
        val request = Request.Builder()
            .url("https://gateway.matchdata.example/" + mModel.playerRoutes.detail)
            .post(requestBody)
            .build()
        // This is a blocking call, so the enclosing flow must run it off the main thread.
        val response = ApiClient.okHttpClient.newCall(request).execute()
        val jsonData = response.body?.string()
        emit(jsonData)
    }
