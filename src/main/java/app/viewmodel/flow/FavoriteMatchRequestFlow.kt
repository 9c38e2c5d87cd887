/*
 * Builds the JSON request message for the favourite match list and emits it to the collector,
 * paired with the given sync token so the receiver knows which filter it belongs to.
 */
package app.viewmodel.flow

import com.google.gson.Gson
import app.network.ApiClient
import app.util2.JsonRequestHelper
import com.tt.tosport.ui.home.favorite.FavoriteEntitySyncToken
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteMatchRequestFlow(
    private val sportType: String,
    private val params: Map<String, Any>,
    private val filter: FavoriteEntitySyncToken
) {
    suspend operator fun invoke(collector: FlowCollector<Pair<String, FavoriteEntitySyncToken>>) {
        val mediaType = ApiClient.JSON_MEDIA_TYPE
        // Only a sportType of exactly "2" selects the bb path; any other value falls back to the
        // general user path.
        val suffix = if (sportType == "2") "app/v1/bb/user/favorite/match/list" else "app/v1/user/favorite/match/list"
        // Request message built from the JSON params and the endpoint URL
        val message = JsonRequestHelper.toJsonRequest(Gson(), params, "https://gateway.sportsdata.example/" + suffix)
        collector.emit(Pair(message, filter))
    }
}
