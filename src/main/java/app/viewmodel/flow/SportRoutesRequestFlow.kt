package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The path comes from sportRoutes.routes on the model, so it has to be set before this runs.
 */
suspend fun FlowCollector<String?>.SportRoutesRequestFlow(
    mModel: MatchDetailsViewModel,
    params:MutableMap<String, Any>
    ) {
        val requestBody = Gson().toJson(params).toRequestBody(ApiClient.JSON_MEDIA_TYPE)
        val request = Request.Builder()
            .url("https://gateway.matchdata.example/" + mModel.sportRoutes.routes.path)
            .post(requestBody)
            .build()
        val response = ApiClient.okHttpClient.newCall(request).execute()
        // A missing body emits null; collectors must accept null.
        val jsonData = response.body?.string()
        emit(jsonData)
    }
