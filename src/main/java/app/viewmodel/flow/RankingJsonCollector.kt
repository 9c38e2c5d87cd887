/*
 * Serializes the ranking's response field to JSON with Gson and emits it, with no network call.
 */
package app.viewmodel.flow

import com.google.gson.Gson
import com.tt.tosport.response.MessageStream
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.collectRankingJson(ranking: MessageStream.ResultRanking) {
    val json = Gson().toJson(ranking.response)
    emit(json)
}
