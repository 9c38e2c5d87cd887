/*
 * Cold flow that, when collected, posts a logout request with an empty body and emits the response
 * string.
 */
package app.viewmodel.flow

import app.network.ApiClient
import kotlinx.coroutines.flow.flow

suspend fun LogoutRequestFlow() = flow<String> {
  val mediaType = ApiClient.JSON_MEDIA_TYPE
  val response =
      ApiClient.request(
          12, "https://gateway.app-backend.example/app/v1/user/sport/logout", "")
  emit(response)
}
