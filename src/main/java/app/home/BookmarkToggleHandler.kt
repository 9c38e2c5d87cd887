/*
 * Handles a tap on the bookmark control of a league or team row in FirstLaunchLeagueActivity. It
 * logs an analytics event for the section being shown. It then asks the activity's view model to
 * cancel or add the bookmark, with the same three request parameters in both cases. The row's own
 * bookmark flag is not changed here.
 */
package app.home

import app.collect.FavoriteAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.response.TravellerCollectResponse
import com.tt.tosport.ui.home.FirstLaunchLeagueActivity
import java.util.HashMap

class BookmarkToggleHandler(
    private val activity: FirstLaunchLeagueActivity
) : kotlin.jvm.functions.Function3<TravellerCollectResponse.TravellerCollect, FavoriteAdapter, Int, Unit> {

    override fun invoke(
        item: TravellerCollectResponse.TravellerCollect,
        adapterRef: FavoriteAdapter,
        itemPosition: Int
    ) {
        val holder = activity
        if (holder.isLocalSection) {
            FirebaseAnalytics.getInstance(holder)
                .logEvent("click_favorites_local_section", null)
        } else {
            FirebaseAnalytics.getInstance(holder)
                .logEvent("click_favorites_recommend_section", null)
        }

        val idValue: String
        val isFollowing: Boolean
        val typeCode: String

        // The item must be a LeagueInfo or TeamInfo, and any other subtype fails the cast below.
        // Leagues send sportsType "1" and teams send "3", and a null id is sent as an empty
        // string.
        if (item is TravellerCollectResponse.LeagueInfo) {
            idValue = item.competitionId ?: ""
            isFollowing = item.bookmark
            typeCode = "1"
        } else {
            val teamItem = item as TravellerCollectResponse.TeamInfo
            idValue = teamItem.teamId ?: ""
            isFollowing = teamItem.bookmark
            typeCode = "3"
        }

        val viewModelRef = holder.viewModel
        // The current flag picks the call: a bookmarked item is cancelled and an unbookmarked one
        // is collected.
        if (isFollowing) {
            val params = HashMap<String, String>()
            params["bizType"] = "1"
            params["bizId"] = idValue
            params["sportsType"] = typeCode
            viewModelRef.travellerCancelCollect(params)
        } else {
            val params = HashMap<String, String>()
            params["bizType"] = "1"
            params["bizId"] = idValue
            params["sportsType"] = typeCode
            viewModelRef.travellerCollect(params)
        }
    }
}
