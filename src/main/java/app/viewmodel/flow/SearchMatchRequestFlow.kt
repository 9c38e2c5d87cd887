package app.viewmodel.flow

import app.network.ApiClient
import app.config.ApiEndpoints.selectBySport
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Posts params as JSON and emits the raw response body; selectBySport picks one of two search
 * paths, so both routes must accept the same body.
 */
suspend fun FlowCollector<String>.SearchMatchRequestFlow(
        params: MutableMap<String, Any>
    ) {
        val requestBody = Gson().toJson(params)
            .toRequestBody(ApiClient.JSON_MEDIA_TYPE)
        val request = Request.Builder()
            .url("https://gateway.matchdata.example/" + selectBySport("app/v1/appSearch/sport/searchMatch", "app/v1/bb/appSearch/sport/searchMatch"))
            .post(requestBody)
            .build()
        val response = ApiClient.okHttpClient.newCall(request).execute()
        // The body is forced non-null, so a missing body throws here instead of emitting.
        val jsonData = response.body!!.string()
        emit(jsonData)
    }
