/*
 * Posts the parameters as JSON to the traveller endpoint and emits the response text, or null when
 * there is no body.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun FlowCollector<String?>.TravellerRequestFlow(
        params: MutableMap<String, Any>
    ) {
        // Gson writes the map as a JSON object, so mapOf("page" to 1) becomes {"page":1}.
        val requestBody = Gson().toJson(params)
            .toRequestBody(ApiClient.JSON_MEDIA_TYPE)
        val request = Request.Builder()
            .url("https://gateway.matchdata.example/app/v1/user/sport/traveller")
            .post(requestBody)
            .build()
        val response = ApiClient.okHttpClient.newCall(request).execute()
        val jsonData = response.body?.string()
        emit(jsonData)
    }
