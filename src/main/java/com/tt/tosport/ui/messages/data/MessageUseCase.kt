package com.tt.tosport.ui.messages.data

import app.network.ApiClient
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.ui.messages.MessageGiftClaim
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The message centre's gift of points: claiming it (`app/v1/message/record/receiveMessagePoint`). */
object MessageUseCase {
    /**
     * Claims the points of message [messageId] (its record id); [type] says where the claim comes
     * from. A refusal that names an expiry is [ClaimResult.Expired]; any other is a failure.
     */
    suspend fun claimOrSelect(messageId: Long, type: String): ClaimResult = withContext(Dispatchers.IO) {
        runCatching {
            // Any answer that does not throw counts as drawn; its body is not read.
            ApiClient.request(
                12,
                "https://api.example/app/v1/message/record/receiveMessagePoint",
                Gson().toJson(mapOf("id" to messageId.toString(), "type" to type))
            )
        }.fold(
            onSuccess = { ClaimResult.Drawn },
            onFailure = { error ->
                val msg = error.message?.takeIf { it.isNotBlank() && it != "null" }
                    ?: SportChitzApplication.appContext.getString(R.string.error_no_internet)
                if (MessageGiftClaim.isExpiredError(error)) ClaimResult.Expired(msg) else ClaimResult.Failure(msg)
            }
        )
    }
}
