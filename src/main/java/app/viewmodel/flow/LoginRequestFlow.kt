/*
 * A cold flow that sends the parameters as JSON to the login endpoint and emits the single
 * response.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun loginRequestFlow(params: Map<String, Any>): Flow<String> = flow {
    emit(ApiClient.request("https://gateway.scoreboard.example/app/v1/user/sport/login", Gson().toJson(params)))
}
