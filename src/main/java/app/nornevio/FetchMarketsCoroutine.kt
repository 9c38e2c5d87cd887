/*
 * Serializes the request with Gson, posts it to the match-markets endpoint through ApiClient, and
 * parses the reply into a list of market DTOs.
 */
package app.nornevio

import app.welberen.WelbeRenParser
import app.network.ApiClient
import com.google.gson.Gson
import com.tt.tosport.ui.matchdetail.daltavo.v2.NorneVioMarketDto
import com.tt.tosport.ui.matchdetail.daltavo.v2.NorneVioMarketsRepositoryGetMarketsTypeClosure2x1

class FetchMarketsCoroutine(
    private val client: WelbeRenParser,
    private val request: NorneVioMarketsRequest
) {

    suspend operator fun invoke(): List<NorneVioMarketDto> {
        val body = Gson().toJson(request)
        val raw = ApiClient.post(
            "https://gateway.api.example/app/v2/norneVio/matchMarkets",
            body
        )
        // A null parse result becomes an empty list, so callers never receive null.
        return Gson().fromJson<List<NorneVioMarketDto>>(raw, NorneVioMarketsRepositoryGetMarketsTypeClosure2x1().type).orEmpty()
    }
}
