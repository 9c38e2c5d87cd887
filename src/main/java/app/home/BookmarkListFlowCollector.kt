/*
 * Receives the bookmark map from the team screen's flow, parses its league and team JSON strings
 * with Gson into the activity's result fields, then has the activity render the collected items.
 * The tab view is made visible before any parsing.
 */
package app.home

import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.tt.tosport.response.TravellerCollectResponse
import com.tt.tosport.ui.home.FirstLaunchTeamActivity
import kotlinx.coroutines.flow.FlowCollector

class BookmarkListFlowCollector(private val activity: FirstLaunchTeamActivity) : FlowCollector<@JvmSuppressWildcards Map<String, String>?> {
    override suspend fun emit(value: Map<String, String>?) {
        activity.binding.tbView.visibility = View.VISIBLE
        // A missing or empty entry leaves the earlier league result in place instead of clearing
        // it; the team entry below follows the same rule.
        if ((value!!["league"] as String?)?.isNotEmpty() == true) {
            activity.leagueResult = Gson().fromJson(
                value["league"],
                TravellerCollectResponse.LeagueResult::class.java
            )
        }
        if ((value!!["team"] as String?)?.isNotEmpty() == true) {
            activity.teamResult = Gson().fromJson(
                value["team"],
                TravellerCollectResponse.TeamResult::class.java
            )
        }
        FirstLaunchTeamActivity.showCollectedItems(activity)
        Log.i("sports", "fetchBookmarkList success123:$value")
    }
}
