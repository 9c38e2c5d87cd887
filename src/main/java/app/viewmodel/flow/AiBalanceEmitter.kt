/*
 * Posts an empty JSON object, {}, to the AI balance endpoint and emits the response string once.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.AiBalanceEmitter() =
    emit(ApiClient.post(12,
        "https://gateway.api.example/app/v1/chatAi/user/getAiBalance", Gson().toJson(LinkedHashMap<Any, Any>())
    ))
