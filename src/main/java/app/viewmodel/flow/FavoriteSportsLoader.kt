/*
 * Emits the favourite sport list request string paired with the caller's sync token, so both reach
 * the collector together.
 */
package app.viewmodel.flow

import app.util2.JsonRequestHelper
import com.google.gson.Gson
import com.tt.tosport.ui.home.favorite.FavoriteEntitySyncToken
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Pair<String, FavoriteEntitySyncToken>>.FavoriteSportsLoader(sportType: String, params: Map<String, Any?>, callback: FavoriteEntitySyncToken) {
    // Only "2" selects the bb path; any other value, empty included, uses the general one.
    val path = if (sportType == "2") {
        "app/v1/bb/user/favorite/match/sport/list"
    } else {
        "app/v1/user/favorite/match/sport/list"
    }
    emit(Pair(JsonRequestHelper.toJsonRequest(Gson(), params, "https://gateway.example/$path"), callback))
}
