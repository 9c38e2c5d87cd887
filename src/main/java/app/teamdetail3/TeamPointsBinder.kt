/*
 * Shows the team's league standing in the bottom bar, but only while the pager's current page is
 * the points tab. Its argument must be null or a LeaguePointsResponse.Result. A non-null result
 * fills the bar, and null hides the bar. On any other tab the bar is left as it is.
 */
package app.teamdetail3

import android.view.View
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.response.LeaguePointsResponse
import com.tt.tosport.ui.teamdetail.TeamDetailActivity
import com.tt.tosport.ui.teamdetail.TeamPointsFragment

class TeamPointsBinder(
    private val activity: TeamDetailActivity
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The cast throws if the argument is any other type.
        val result = p1 as LeaguePointsResponse.Result?
        //刷新积分
        val tab = activity.tabs.getOrNull(activity.binding.viewPager.currentItem)
        if (tab?.first == TeamPointsFragment::class.java) {
            if (result != null) {
                activity.binding.conBottomPoint.visibility = View.VISIBLE
                activity.binding.tvPointTeamName.text = result.teamName
                activity.binding.tvPoints.text = result.points.toString()
                activity.binding.tvSession.text = "${result.total}"
                activity.binding.tvWin.text = "${result.won}"
                activity.binding.tvDraw.text = "${result.draw}"
                activity.binding.tvLost.text = "${result.loss}"
                // Both goal counts share one label, as goals/goalsAgainst, for example 12/7.
                activity.binding.tvGoalLost.text = "${result.goals}/${result.goalsAgainst}"
                Glide.with(activity)
                    .load(result.teamImg)
                    .error(R.mipmap.icon_default_team)
                    .into(activity.binding.sivHead)

                //积分前三排名用图标
                if (result.index in 0..2) {
                    activity.binding.ivRank.visibility = View.VISIBLE

                    @DrawableRes val icon = when (result.index) {
                        0 -> R.mipmap.paimin_01
                        1 -> R.mipmap.paimin_02
                        2 -> R.mipmap.paimin_03
                        else -> 0
                    }
                    activity.binding.ivRank.setImageResource(icon)
                    activity.binding.tvRank.text = ""
                } else {
                    activity.binding.ivRank.visibility = View.GONE
                    // For other indexes the label shows the 1-based rank, so index 5 shows "6". An
                    // index of -1 shows an empty label.
                    activity.binding.tvRank.text =
                        if (result.index != -1) (result.index + 1).toString() else ""
                }
            } else {
                activity.binding.conBottomPoint.visibility = View.GONE
            }
        }
    }
}
