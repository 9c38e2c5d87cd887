/*
 * Toggles a favorite for a league or a team on the first-launch screen. It builds the request
 * fields from the tapped item, then asks the view model to cancel the collect if the item is
 * already bookmarked, or to collect it otherwise.
 */
package app.home

import app.collect.FavoriteAdapter
import com.tt.tosport.response.TravellerCollectResponse
import com.tt.tosport.ui.home.FirstLaunchTeamActivity
import java.util.HashMap

//未登录
class TravellerCollectToggleLambda(

    private val activity: FirstLaunchTeamActivity
) :
    (TravellerCollectResponse.TravellerCollect, FavoriteAdapter, Int) -> Unit {

    override fun invoke(item: TravellerCollectResponse.TravellerCollect, adapter: FavoriteAdapter, position: Int) {

      var  bizType = "1"
        var bizId = ""
        var sportsType = ""
        var bookmark = false
        // A LeagueInfo sends its competitionId with sportsType 1. Any other item is cast to
        // TeamInfo and sends its teamId with sportsType 3. A null id becomes an empty bizId.
        when (item) {
            is TravellerCollectResponse.LeagueInfo -> {
                sportsType = "1"
                bizId = item.competitionId ?: ""
                bookmark = item.bookmark
            }

            else -> {
                item as TravellerCollectResponse.TeamInfo
                sportsType = "3"
                bizId = item.teamId ?: ""
                bookmark = item.bookmark
            }
        }

        // The item's current bookmark flag picks the call: true cancels and false collects, and
        // both send the same three fields.
        if (bookmark) {

            activity.viewModel.travellerCancelCollect(HashMap<String, String>().apply {
                put("bizType", bizType)
                put("bizId", bizId)
                put("sportsType", sportsType)
            })
        } else {

            activity.viewModel.travellerCollect(HashMap<String, String>().apply {
                put("bizType", bizType)
                put("bizId", bizId)
                put("sportsType", sportsType)
            })

        }


    }
}
