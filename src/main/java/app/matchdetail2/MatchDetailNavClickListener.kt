/*
 * Handles navigation clicks for one match. Codes 0 and 1 open the team detail screen for the home
 * team and the away team, and any other code logs an analytics event and loads the match animation
 * in the activity's web view.
 */
package app.matchdetail2

import android.content.Intent
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.ui.teamdetail.TeamDetailActivity

class MatchDetailNavClickListener(
    private val activity: MatchDetailActivity,
    private val matchDetail: MatchResponse.MatchVo,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // The team screen gets the team ID, the activity's league ID, the season, and that
            // team's points as its default rank.
            0 -> {
                activity.startActivity(
                    Intent(activity, TeamDetailActivity::class.java).apply {
                        putExtra("teamId", matchDetail.getHomeId())
                        putExtra("leagueId", activity.leagueId)
                        putExtra("season", matchDetail.getSeasonId())
                        putExtra("defaultRank", matchDetail.getHomePoint())
                    }
                )
            }
            1 -> {
                activity.startActivity(
                    Intent(activity, TeamDetailActivity::class.java).apply {
                        putExtra("teamId", matchDetail.getAwayId())
                        putExtra("leagueId", activity.leagueId)
                        putExtra("season", matchDetail.getSeasonId())
                        putExtra("defaultRank", matchDetail.getAwayPoint())
                    }
                )
            }
            else -> {
                FirebaseAnalytics.getInstance(activity).logEvent("click_animation", null)
                // The event is logged even when there is no animation URL; in that case nothing is
                // loaded.
                matchDetail.getAnimationUrl()?.let { url ->
                    activity.loadWebView(url)
                }
            }
        }
    }
}
