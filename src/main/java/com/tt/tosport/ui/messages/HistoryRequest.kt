package com.tt.tosport.ui.messages

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import app.network.ApiClient

/**
 * Posts the history request parameters and returns the raw response data.
 */
class HistoryRequest(private val params: HashMap<String, String?>) : suspend (CoroutineScope) -> String {
    /**
     * Runs on the caller's dispatcher; LoadHistory switches to Dispatchers.IO before invoking it.
     */
    override suspend fun invoke(scope: CoroutineScope): String {
        val json = Gson().toJson(params)
        return ApiClient.post("https://gateway.chatapp.example/app/v1/messageChat/messageHistory", json)
    }
}
