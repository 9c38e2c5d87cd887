package app.nornevio

import app.welberen.WelbeRenParser
import com.tt.tosport.ui.matchdetail.daltavo.v2.NorneVioMarketDto

/** Where the guess tab's markets come from; by default the gateway's `app/v2/norneVio/matchMarkets`. */
interface MarketsDataSource {
    /**
     * An implementation may override this. The default builds a new parser and request on each
     * call, with null as the request's second argument.
     */
    suspend fun load(query: MarketsQuery): List<NorneVioMarketDto> =
        FetchMarketsCoroutine(WelbeRenParser(), NorneVioMarketsRequest(query.matchId, null))()
}
