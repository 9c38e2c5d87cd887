/*
 * A cold flow that requests the chat shortcut key endpoint without a body and emits the response.
 */
package app.viewmodel.flow

import app.network.ApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun shortcutKeyFlow(): Flow<String> = flow {
    val url = "https://gateway.scoreboard.example/app/v1/chat/shortcutKey"
    emit(ApiClient.request(url))
}
