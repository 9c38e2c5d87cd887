/*
 * Handles taps on the basketball match detail screen, with one listener per action fixed at
 * construction. Action 0 logs an analytics event and loads the match animation into the activity's
 * web view. The team actions open the team detail screen with extras from the matchVo captured
 * when the listener was made.
 */
package app.basketball.match

import android.content.Intent
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity
import com.tt.tosport.ui.basketball.teamdetail.BBTeamDetailActivity

// action 0 opens the match animation, 1 the home team, anything else the away team
class MatchDetailClickListener2(
    val activity: BallMatchDetailActivity,
    val matchVo: MatchResponse.MatchVo,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                FirebaseAnalytics.getInstance(activity).logEvent("click_animation", null)
                // When animationUrl is null the event is still logged but nothing loads.
                val url = matchVo.animationUrl
                if (url != null) {
                    activity.loadWebView(url)
                }
            }
            1 -> {
                val intent = Intent(activity, BBTeamDetailActivity::class.java).apply {
                    // The home and away branches differ only in the id and point put into teamId
                    // and defaultRank.
                    putExtra("teamId", matchVo.homeId)
                    putExtra("leagueId", matchVo.competitionId)
                    putExtra("season", matchVo.seasonId)
                    putExtra("defaultRank", matchVo.homePoint)
                }
                activity.startActivity(intent)
            }
            else -> {
                val intent = Intent(activity, BBTeamDetailActivity::class.java).apply {
                    putExtra("teamId", matchVo.awayId)
                    putExtra("leagueId", matchVo.competitionId)
                    putExtra("season", matchVo.seasonId)
                    putExtra("defaultRank", matchVo.awayPoint)
                }
                activity.startActivity(intent)
            }
        }
    }
}
