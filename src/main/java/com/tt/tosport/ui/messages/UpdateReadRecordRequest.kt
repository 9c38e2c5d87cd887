/*
 * Serializes the payload map to JSON with Gson, sends it through ApiClient.request to the
 * read-record update endpoint, and returns the response body as a string.
 */
package com.tt.tosport.ui.messages

import app.network.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

/** 已读上报请求：把 payload 序列化为 JSON 后提交到已读接口。 */
class UpdateReadRecordRequest(private val payload: Map<*, *>) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        val jsonBody = Gson().toJson(payload)
        val body = ApiClient.request(12, "https://gateway.messages-api.example/app/v1/message/record/updateRead", jsonBody)
        return body
    }
}
