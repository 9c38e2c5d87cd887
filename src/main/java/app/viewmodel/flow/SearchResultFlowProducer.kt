/*
 * Fetches search results for one time range and league with a GET request and emits the returned
 * string to the collector once.
 */
package app.viewmodel.flow

import app.network.ApiClient
import kotlinx.coroutines.flow.FlowCollector

/**
 * Producer for search result flow.
 */
class SearchResultFlowProducer(
    private val timeRange: String,
    private val leagueId: String
) {
    suspend fun produce(collector: FlowCollector<String>) {
        val url = "https://api.matchdata.example/match/searchResult?timeRange=$timeRange&leagueId=$leagueId"
        val responseBody = ApiClient.get(url)
        collector.emit(responseBody)
    }
}
