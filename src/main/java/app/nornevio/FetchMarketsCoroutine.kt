package app.nornevio

import app.welberen.WelbeRenParser
import app.network.ApiClient
import com.tt.tosport.ui.matchdetail.daltavo.v2.NorneVioMarketsRepositoryGetMarketsTypeClosure2x1

class FetchMarketsCoroutine(
    private val client: WelbeRenParser,
    private val request: NorneVioMarketsRequest
) {

    /**
     * Posts the request as JSON and parses a list of MarketRow.
     */
    suspend operator fun invoke(): List<MarketRow> {
        val body = client.gson.toJson(request)
        val raw = ApiClient.post(
            "https://gateway.api.example/app/v2/norneVio/matchMarkets",
            body
        )
        // A null parse result becomes an empty list.
        return client.gson.fromJson<List<MarketRow>>(raw, NorneVioMarketsRepositoryGetMarketsTypeClosure2x1().type).orEmpty()
    }
}
