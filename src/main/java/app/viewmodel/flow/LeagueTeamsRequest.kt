/*
 * Serializes the parameters to JSON with Gson and sends them to the league teams endpoint, whose
 * path is chosen by sport.
 */
package app.viewmodel.flow

import app.config.ApiEndpoints
import app.network.ApiClient
import com.google.gson.Gson

suspend fun leagueTeamsRequest(params: Map<*, *>): String {
    val url = "https://gateway.scoreboard.example/" + ApiEndpoints.selectBySport("app/v1/team/leagueTeams","app//v1/bb/team/leagueTeams")
    val gsonLetter = Gson()
    val body = gsonLetter.toJson(params)
    return ApiClient.request(url, body)
}
