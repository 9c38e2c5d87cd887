/*
 * Click handler for the team detail screen: kind 0 finishes the activity, and any other kind
 * toggles the team's bookmark through the view model.
 */
package app.teamdetail2

import android.view.View
import app.network.AppConfig
import com.tt.tosport.ui.basketball.teamdetail.BBTeamDetailActivity
import java.util.HashMap

class TeamDetailClickListener(
    private val activity: BBTeamDetailActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.finish()
            else -> {
                val team = activity.teamDetail
                // A true bookmark sends a cancel request, while false or null sends a collect
                // request; with no loaded team or a null teamId, nothing is sent.
                if (team?.bookmark == true) {
                    val teamId = team?.teamId ?: return
                    val params = HashMap<String, String>()
                    params["bizType"] = activity.sportType.ballType
                    params["bizId"] = teamId
                    // sportsType is always sent as "3", in both branches.
                    params["sportsType"] = "3"
                    // Logged-in users go to the user endpoints and everyone else to the traveller
                    // endpoints, with identical params.
                    if (AppConfig.loggedIn) {
                        activity.viewModel.userCancelCollect(params)
                    } else {
                        activity.viewModel.travellerCancelCollect(params)
                    }
                } else {
                    val teamId = team?.teamId ?: return
                    val params = HashMap<String, String>()
                    params["bizType"] = activity.sportType.ballType
                    params["bizId"] = teamId
                    params["sportsType"] = "3"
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
