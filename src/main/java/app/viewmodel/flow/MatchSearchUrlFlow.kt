/*
 * Fetches a match by id and type with a GET and emits the response once.
 */
package app.viewmodel.flow

import app.network.ApiClient

import kotlinx.coroutines.flow.FlowCollector

suspend fun MatchSearchUrlFlow(collector: FlowCollector<String>, outerId: String, innerId: Int) {
    val body = ApiClient.JSON_MEDIA_TYPE
    // outerId 7 and innerId 2 give matchId=7&type=2.
    val a = ApiClient.get(
        "https://match-api.example/match/searchMatchWithId?matchId=" + outerId + "&type=" + innerId,
    )
    collector.emit(a)
}
