/*
 * Handles clicks for the team detail screen: action 0 closes the activity, and any other action
 * toggles the team's bookmark. Toggling reads the current bookmark flag from
 * activity.teamDetailResult and sends an add or remove request through the view model. Logged-in
 * users get the user requests, and everyone else gets the traveller requests.
 */
package app.teamdetail3

import android.view.View
import app.network.AppConfig
import com.tt.tosport.ui.teamdetail.TeamDetailActivity
import java.util.HashMap

class TeamDetailClickListener(private val activity: TeamDetailActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.finish()
            else -> {
                //收藏
                val bookMark = activity.teamDetailResult?.bookmark == true
                val sportType = activity.sportType

                if (bookMark) {
                    // Without a team id nothing is sent, so clicks before the detail result
                    // arrives do nothing.
                    activity.teamDetailResult?.teamId?.also {
                        // Both branches build the same three parameters and differ only in which
                        // view model call receives them.
                        val params: MutableMap<String, String> = HashMap()
                        params["bizType"] = sportType.ballType
                        params["bizId"] = it
                        params["sportsType"] = "3"
                        if (AppConfig.loggedIn)
                            activity.viewModel.userCancelCollect(params)
                        else
                            activity.viewModel.travellerCancelCollect(params)
                    }
                } else {
                    activity.teamDetailResult?.teamId?.also {
                        val params: MutableMap<String, String> = HashMap()
                        params["bizType"] = sportType.ballType
                        params["bizId"] = it
                        params["sportsType"] = "3"
                        if (AppConfig.loggedIn)
                            activity.viewModel.userCollect(params)
                        else
                            activity.viewModel.travellerCollect(params)
                    }
                }
            }
        }
    }
}
