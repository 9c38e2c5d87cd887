/*
 * Posts the body as JSON through ApiClient.post. Any exception thrown goes to onFailure, while
 * success saves the token to AppConfig.savedUsername before calling onSuccess.
 */
package app.network

import com.google.gson.Gson

internal suspend fun sendTokenUpdate(
    onFailure: (Throwable) -> Unit,
    body: Map<String, String>,
    token: String,
    onSuccess: () -> Unit
) {
    val result = runCatching {
        ApiClient.post(
            12,
            "https://gateway.service.example/app/v1/notification/update-notification-token",
            Gson().toJson(body)
        )
    }
    result.onSuccess {
        AppConfig.savedUsername=token
        onSuccess() }
        .onFailure { onFailure(it) }
}
