/*
 * One listener class serves several views of SelvaNorActivity, told apart by the action number
 * given at construction. The bookmark branch reads the league info last stored on the activity and
 * sends a collect or cancel request through the view model. It chooses the user or traveller
 * variant by login state.
 */
package app.selvanor

import android.view.View
import app.network.AppConfig
import com.tt.tosport.ui.selvanor.SelvaNorActivity

// Action 0 closes the screen, 1 and 2 open the season picker, anything else toggles the bookmark.
internal class SelvaNorClickListener(
    private val activity: SelvaNorActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> activity.finish()
            1 -> activity.showSeasonPicker()
            2 -> activity.showSeasonPicker()
            else -> {
                val hasBookmark = activity.result?.leagueIntro?.let { it.bookmark }
                // Before any league info has loaded there is no competition id, so the click does
                // nothing.
                val competitionId = activity.result?.leagueIntro?.competitionId ?: return
                val params = HashMap<String, String>()
                params["bizType"] = activity.sportType.ballType
                params["bizId"] = competitionId
                params["sportsType"] = "1"
                // A null bookmark flag counts as not bookmarked, so a collect request is sent.
                if (hasBookmark == true) {
                    if (AppConfig.loggedIn) activity.viewModel.userCancelCollect(params)
                    else activity.viewModel.travellerCancelCollect(params)
                } else {
                    if (AppConfig.loggedIn) activity.viewModel.userCollect(params)
                    else activity.viewModel.travellerCollect(params)
                }
            }
        }
    }
}
