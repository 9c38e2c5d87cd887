/*
 * A cold flow that builds the league search URL for the current sport, sends the parameters as
 * JSON and emits the response.
 */
package app.viewmodel.flow

import app.config.ApiEndpoints
import app.network.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun searchLeagueFlow(params: Map<String, Any>): Flow<String> = flow {
    // Only the path after the gateway host differs between the two sports.
    val url = "https://gateway.scoreboard.example/" + ApiEndpoints.selectBySport("app/v1/appSearch/sport/searchLeague", "app/v1/bb/appSearch/sport/searchLeague")
    val gson = Gson()
    val request = gson.toJson(params)
    emit(ApiClient.request(url, request))
}
