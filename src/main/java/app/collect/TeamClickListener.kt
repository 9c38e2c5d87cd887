/*
 * Handles taps on a searched team in two modes. Mode 0 toggles the team's favorite status: it
 * records the team on the host activity and sends bizType, bizId and sportsType to the view model.
 * Login state picks the user or the traveller endpoint. Any other mode, the default, opens the
 * football or basketball team detail screen with the team, league and season ids. Both modes do
 * nothing once the host or its activity is gone.
 */
package app.collect

import android.content.Intent
import android.view.View
import app.home.SearchActivityRefB
import app.network.AppConfig
import com.tt.tosport.model.SportType
import com.tt.tosport.response.SearchTeamResponse
import com.tt.tosport.ui.basketball.teamdetail.BBTeamDetailActivity
import com.tt.tosport.ui.teamdetail.TeamDetailActivity

class TeamClickListener @JvmOverloads constructor(
    private val host: SearchActivityRefB?,
    private val team: SearchTeamResponse.TeamVo,
    private val mode: Int = 1
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val activity = host?.activity ?: return

                // A null bookmark counts as not bookmarked, so the tap adds the team.
                val bookmarked = team.bookmark == true
                val isAdd = bookmarked?.not() == true
                val scope = activity.leagueTeamManagerViewModel
                val sportType = activity.sportType
                if (isAdd) { // Add the team to favorites
                    val teamId: String? = team.teamId
                    // A null teamId makes the tap do nothing: no team is recorded and no request
                    // is sent.
                    if (teamId != null) {
                        activity.selectedTeam = team
                        val params = HashMap<String, String>()
                        params["bizType"] = sportType.ballType
                        params["bizId"] = teamId
                        // sportsType is fixed at "3" for both adding and removing a team.
                        params["sportsType"] = "3"
                        if (AppConfig.loggedIn) {
                            scope.userCollect(params)
                        } else {
                            scope.travellerCollect(params)
                        }
                    }
                } else { // Remove the team from favorites
                    val teamId: String? = team.teamId
                    if (teamId != null) {
                        activity.selectedTeam = team
                        val params = HashMap<String, String>()
                        params["bizType"] = sportType.ballType
                        params["bizId"] = teamId
                        params["sportsType"] = "3"
                        if (AppConfig.loggedIn) {
                            scope.userCancelCollect(params)
                        } else {
                            scope.travellerCancelCollect(params)
                        }
                    }
                }
            }

            else -> {
                val activity = host?.activity ?: return
                // Only football and basketball have a detail screen; any other sport type throws
                // NoWhenBranchMatchedException from the click.
                val targetClass: Class<*> = when (activity.sportType) {
                    SportType.FOOTBALL -> TeamDetailActivity::class.java
                    SportType.BASKETBALL -> BBTeamDetailActivity::class.java
                    else -> throw NoWhenBranchMatchedException()
                }
                val intent = Intent(activity, targetClass)
                val title1: String? = team.teamId
                intent.putExtra("teamId", title1)
                val title2: String? = team.leagueId
                intent.putExtra("leagueId", title2)
                val title3: String? = team.seasonId
                // The season id travels under the extra key "season"; null ids are still put as
                // null extras.
                intent.putExtra("season", title3)
                activity.startActivity(intent)
            }
        }
    }
}
