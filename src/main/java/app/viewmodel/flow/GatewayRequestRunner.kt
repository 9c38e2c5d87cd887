/*
 * Serializes a moderation request's payload with Gson and posts it to the gateway at the request's
 * path on Dispatchers.IO, discarding the response.
 */
package app.viewmodel.flow

import app.chat.moderation.ChatModerationRequest
import app.network.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GatewayRequestRunner {

    suspend fun run(info: ChatModerationRequest) {
        withContext(Dispatchers.IO) {
            ApiClient.post(
                "https://gateway.example/${info.path}",
                Gson().toJson(info.payload),
            )
        }
    }
}
