/*
 * Cold flow that, when collected, requests a chat token with a null body and emits the response
 * string.
 */
package app.viewmodel.flow

import app.network.ApiClient
import kotlinx.coroutines.flow.flow

suspend fun NoLoginChatTokenFlow() = flow<String> {
  val mediaType = ApiClient.JSON_MEDIA_TYPE
  val response = ApiClient.request(14, "https://gateway.app-backend.example/app/v1/user/noLoginChatToken", null)
  emit(response)
}
