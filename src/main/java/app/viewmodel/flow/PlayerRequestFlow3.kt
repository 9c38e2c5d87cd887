/*
 * Cold flow that posts requestData as JSON to the gateway path taken from the view model's matches
 * route and emits the response string.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import com.tt.tosport.viewmodel.PlayerViewModel
import kotlinx.coroutines.flow.flow

suspend fun PlayerRequestFlow3(
  viewModel: PlayerViewModel,
  requestData: Map<String, Any>
) = flow<String> {
  val mediaType = ApiClient.JSON_MEDIA_TYPE
  val fullUrl = "https://gateway.app-backend.example/" + viewModel.playerRoutes.matches
  val response = ApiClient.request(12, fullUrl, Gson().toJson(requestData))
  emit(response)
}
