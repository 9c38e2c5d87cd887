/*
 * Dispatches a click by the action code fixed at construction: 0 finishes the activity, 1 and 2
 * both open the season picker, and any other value toggles the league's collected state. The
 * toggle reads the activity's current result and does nothing without a competition id. Otherwise
 * it sends bizType, bizId and sportsType to the user or traveller collect or cancel call, chosen
 * by AppConfig.loggedIn.
 */
package app.basketball.knockout

import android.view.View
import com.tt.tosport.ui.basketball.selvanor.BBSelvaNorActivity
import app.network.AppConfig

class LeagueCollectClickListener(
    private val activity: BBSelvaNorActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> activity.finish()
            1 -> activity.showSeasonPicker()
            2 -> activity.showSeasonPicker()
            else -> {
                // leagueInfo is read once for the bookmark test, while the id is read again from
                // activity.result inside each branch.
                val leagueInfo = activity.result
                val type = activity.sportType
                // A bookmarked league is un-collected, any other one is collected.
                if (leagueInfo?.leagueIntro?.bookmark == true) {
                    activity.result?.leagueIntro?.competitionId?.let {
                        val params = HashMap<String, String>()
                        params["bizType"] = type.ballType
                        params["bizId"] = it
                        // sportsType is the fixed string "1" in both branches, while bizType comes
                        // from the activity's sport type.
                        params["sportsType"] = "1"
                        if (AppConfig.loggedIn) {
                            activity.viewModel.userCancelCollect(params)
                        } else {
                            activity.viewModel.travellerCancelCollect(params)
                        }
                    }
                } else {
                    activity.result?.leagueIntro?.competitionId?.let {
                        val params = HashMap<String, String>()
                        params["bizType"] = type.ballType
                        params["bizId"] = it
                        params["sportsType"] = "1"
                        if (AppConfig.loggedIn) {
                            activity.viewModel.userCollect(params)
                        } else {
                            activity.viewModel.travellerCollect(params)
                        }
                    }
                }
            }
        }
    }
}
