/*
 * Keeps the bottom points bar in step with points data only while the view pager is on the
 * team-points page; on any other page the bar, including its visibility, is left exactly as it
 * was.
 */
package app.teamdetail2

import android.view.View
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.response.LeaguePointsResponse
import com.tt.tosport.ui.basketball.teamdetail.BBTeamDetailActivity
import com.tt.tosport.ui.teamdetail.TeamPointsFragment

/**
 * Lambda helper that updates the bottom team-points banner when the points
 * tab is active.
 */
class TeamPointsUpdater(
    private val activity: BBTeamDetailActivity,
) : (LeaguePointsResponse.Result?) -> Unit {

    /**
     * Renders [result] into the bottom points bar when the currently-visible
     * tab is `TeamPointsFragment`; hides the bar when [result] is null.
     * @param result Nullable [LeaguePointsResponse.Result] of payload to render.
     */
    override fun invoke(result: LeaguePointsResponse.Result?) {
        val currentItem = activity.binding.viewPager.getCurrentItem()
        // getOrNull gives null for an index outside pageFragments, and the check below then
        // returns as it does for any other page.
        val pair = activity.pageFragments.getOrNull(currentItem)
        if (pair?.first != TeamPointsFragment::class.java) return

        if (result != null) {
            activity.binding.conBottomPoint.visibility = View.VISIBLE
            activity.binding.tvPointTeamName.text = result.teamName
            activity.binding.tvPoints.text = result.points.toString()
            activity.binding.tvSession.text = result.total.toString()
            activity.binding.tvWin.text = result.won.toString()
            activity.binding.tvDraw.text = result.draw.toString()
            activity.binding.tvLost.text = result.loss.toString()
            // Shown as goals over goals against, so 45 and 30 become "45/30".
            activity.binding.tvGoalLost.text = "${result.goals}/${result.goalsAgainst}"

            // The team image falls back to the default team icon if loading fails.
            Glide.with(activity)
                .load(result.teamImg)
                .error(R.mipmap.icon_default_team)
                .into(activity.binding.sivHead)

            val rankIndex = result.index
            // index is zero-based: 0 to 2 show the first three rank images and clear tvRank, so no
            // stale number stays beside the image.
            if (rankIndex in 0..2) {
                activity.binding.ivRank.visibility = View.VISIBLE
                val rankRes: Int = when (rankIndex) {
                    0 -> R.mipmap.paimin_01
                    1 -> R.mipmap.paimin_02
                    2 -> R.mipmap.paimin_03
                    else -> 0
                }
                activity.binding.ivRank.setImageResource(rankRes)
                activity.binding.tvRank.text = ""
            } else {
                activity.binding.ivRank.visibility = View.GONE
                // Other ranks hide the image and show index + 1, so index 4 reads "5"; an index of
                // -1 shows an empty rank.
                activity.binding.tvRank.text = if (result.index != -1) {
                    (result.index + 1).toString()
                } else ""
            }
        } else {
            activity.binding.conBottomPoint.visibility = View.GONE
        }
    }
}
