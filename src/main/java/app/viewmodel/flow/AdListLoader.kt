/*
 * Emits a single request string that JsonRequestHelper builds from the params and the ad-list
 * gateway URL.
 */
package app.viewmodel.flow

import app.util2.JsonRequestHelper
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.AdListLoader(params: Map<String, Any?>) {
    emit(JsonRequestHelper.toJsonRequest(Gson(), params, "https://gateway.example/app/v1/common/ad/list"))
}
