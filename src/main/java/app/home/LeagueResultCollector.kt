/*
 * Takes maps of JSON strings keyed league and team, parses the league entry into the activity's
 * leagueResult and then refreshes the activity's league list.
 */
package app.home

import android.util.Log
import com.google.gson.Gson
import com.tt.tosport.response.TravellerCollectResponse
import com.tt.tosport.ui.home.FirstLaunchLeagueActivity
import kotlinx.coroutines.flow.FlowCollector

class LeagueResultCollector(
    private val activity: FirstLaunchLeagueActivity,
) : FlowCollector<Map<String, String>> {

    override suspend fun emit(value: Map<String, String>) {
        // The toolbar view is shown on every emission, even when both entries are missing.
        activity.binding.tbView.visibility = android.view.View.VISIBLE

        // A missing or empty league entry leaves the previous leagueResult in place.
        if (!value["league"].isNullOrEmpty()) {
            activity.leagueResult = Gson().fromJson(
                value["league"],
                TravellerCollectResponse.LeagueResult::class.java,
            )
        }

        if (!value["team"].isNullOrEmpty()) {
            val teamResult: TravellerCollectResponse.TeamResult =
                Gson().fromJson(value["team"], TravellerCollectResponse.TeamResult::class.java)
        }

        // Runs after parsing so the list is rebuilt from the updated leagueResult.
        FirstLaunchLeagueActivity.updateLeagueList(activity)

        Log.i("sports", "fetchBookmarkList success123:$value")
    }
}
