/*
 * Posts the parameters as JSON to the chat box's match history route and emits the raw response
 * text into the enclosing flow.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun FlowCollector<String>.ChatBoxMatchDetailRequestFlow(
    mModel: ChatBoxViewModel,
    params: MutableMap<String, Any>
) {
    val requestBody = Gson().toJson(params)
        .toRequestBody(ApiClient.JSON_MEDIA_TYPE)
    val request = Request.Builder()
        .url("https://gateway.matchdata.example/" + mModel.matchDetailRoutes.history)
        .post(requestBody)
        .build()
    // execute() blocks the thread, so the enclosing flow must run this off the main thread, for
    // example through flowOn(Dispatchers.IO).
    val response = ApiClient.okHttpClient.newCall(request).execute()
    val jsonData = response.body!!.string()
    emit(jsonData)
}
