/*
 * Suspending block that serializes the caller's history request map to JSON with Gson, POSTs it to
 * the chat-room history path and returns the helper's nullable string.
 */
package com.tt.tosport.ui.messages

import com.google.gson.Gson
import com.tt.tosport.ApiConstant
import com.tt.tosport.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.CoroutineScope

internal class CustomerSupportChatSessionLoadHistoryClosure1x1x1(
    private val body: HashMap<String, Any?>,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        return HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
            "https://gateway.api-host.example/" + ApiConstant.CHATROOM_HISTORY,
            Gson().toJson(body)
        )
    }
}
