/*
 * Serializes params into a JSON request for the news list endpoint and emits the result string
 * once.
 */
package app.viewmodel.flow

import app.util2.JsonRequestHelper
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.NewsListEmitter(params: Map<String, Any>) =
    emit(JsonRequestHelper.buildJsonRequest(Gson(), params, "toJson(...)",
        "https://gateway.api.example/app/v1/news/newsList",
        12))
