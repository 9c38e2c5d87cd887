package com.tt.tosport.ui.messages

import app.network.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the support chat room, sending an empty JSON body.
 */
val connectSupportChatRequest: suspend CoroutineScope.() -> Any? = {
    val body = Gson().toJson(emptyMap<String, Any>())
    ApiClient.post(12, "https://gateway.chatservice.example/app/v1/messageRoom/connectSupportChat", body)
}
