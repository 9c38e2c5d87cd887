/*
 * Posts a readFlag of 1 to the read-update endpoint and returns the raw response text unparsed.
 */
package com.tt.tosport.ui.messages

import com.google.gson.Gson
import app.network.ApiClient

internal object MarkMessagesReadRequest {
    suspend operator fun invoke(): String =
        ApiClient.postJson(
            "https://api.example/app/v1/message/record/updateRead",
            Gson().toJson(mapOf("readFlag" to 1)),
        )
}
