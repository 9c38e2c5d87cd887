/*
 * Looks up a single message by id through the paged record endpoint, asking for page 1 with size 1
 * and mapping the first record, if there is one, to a MessageItem.
 */
package com.tt.tosport.ui.messages

import com.google.gson.Gson
import com.tt.tosport.response.MessageRecordPage
import app.network.ApiClient
import com.tt.tosport.ui.messages.data.MessageItem

internal class FetchMessageByIdRequest(private val messageId: String) {
    suspend operator fun invoke(): MessageItem? {
        // A blank id returns null without any network call.
        if (messageId.isBlank()) return null
        // Any failure in the request, the JSON parsing or the mapping is swallowed as null, just
        // like a missing record, so callers cannot tell the two apart.
        return runCatching {
            val body = Gson().toJson(
                LinkedHashMap<String, Any>().apply {
                    put("current", 1)
                    put("size", 1)
                    put("messageType", "")
                    put("readFlag", "")
                    put("messageId", messageId)
                }
            )
            val text = ApiClient.postJson("https://api.example/app/v1/message/record/page", body)
            Gson().fromJson(text, MessageRecordPage::class.java)
                .records
                .firstOrNull()
                ?.let(MessageMapper::toMessageItem)
        }.getOrNull()
    }
}
