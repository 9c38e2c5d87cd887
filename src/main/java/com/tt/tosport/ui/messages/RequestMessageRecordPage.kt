/*
 * Posts the query map as JSON to the message-record page endpoint and returns the unparsed
 * response text.
 */
package com.tt.tosport.ui.messages

import com.google.gson.Gson
import app.network.ApiClient

internal class RequestMessageRecordPage(private val params: LinkedHashMap<String, Any>) {
    suspend operator fun invoke(): String =
        ApiClient.postJson(
            "https://api.example/app/v1/message/record/page",
            Gson().toJson(params),
        )

}
