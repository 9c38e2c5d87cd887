/*
 * Suspending block that POSTs an empty JSON object to the gateway's support-chat connect path and
 * returns the HTTP helper's string result, which may be null.
 */
package com.tt.tosport.ui.messages

import com.google.gson.Gson
import com.tt.tosport.ApiConstant
import com.tt.tosport.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.CoroutineScope

internal class CustomerSupportChatSessionDoConnectClosure1x1x1 : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        return HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
            "https://gateway.api-host.example/" + ApiConstant.CONNECT_SUPPORT_CHAT,
            Gson().toJson(emptyMap<String, Any>())
        )
    }
}
