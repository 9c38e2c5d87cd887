/*
 * Turns team detail events into screen state. A success parses the JSON result and fills the
 * header names and logos, the last-games list and the bookmark icon. An error is reported with no
 * context. Both cases hide the loading indicator, while loading and other events change nothing.
 */
package app.teamdetail2

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.response.TeamDetailByIdResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.basketball.teamdetail.BBTeamDetailActivity
import app.network.OddsViewHelper
import app.teamdetail.MatchDataAdapter
import kotlinx.coroutines.flow.FlowCollector
import java.util.ArrayList

class TeamDetailEventCollector(
    private val activity: BBTeamDetailActivity,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val event = value as Event
        when (event) {
            is Event.ErrorEvent -> {
                activity.handleErrorMessage(
                    null,
                    event.error,
                )
                BBTeamDetailActivity.hideLoading(activity)
            }
            is Event.SuccessEvent -> {
                val item = Gson().fromJson<TeamDetailByIdResponse.Result>(
                    event.result,
                    TeamDetailByIdResponse.Result::class.java,
                )
                // Both the parsed team and its raw JSON are kept on the activity; teamDetail is
                // what the bookmark click handler reads.
                activity.teamDetail = item
                activity.teamDetailJson = event.result
                activity.binding.tvTopTeamName.text = item.teamName
                activity.binding.tvTeamName.text = item.teamName
                // Both logo views fall back to the sport's default team icon if loading fails.
                Glide.with(activity)
                    .load(item.logo)
                    .error(OddsViewHelper.defaultTeamIcon(activity.sportType))
                    .into(activity.binding.imgTopTeam)
                Glide.with(activity)
                    .load(item.logo)
                    .error(OddsViewHelper.defaultTeamIcon(activity.sportType))
                    .into(activity.binding.imgTeam)
                // Splits victoryDefeat into one-character strings, so "WLW" becomes ["W", "L",
                // "W"]; a null value leaves the list empty.
                val resultList = ArrayList<String>()
                var charIndex = 0
                if (item.victoryDefeat != null) {
                    while (charIndex < item.victoryDefeat!!.length) {
                        resultList.add(item.victoryDefeat!![charIndex].toString())
                        charIndex++
                    }
                }
                activity.binding.rvLastGames.adapter = MatchDataAdapter(
                    0,
                    resultList,
                )
                // Only an explicit true shows the filled icon; null counts as not bookmarked.
                if (item.bookmark == true) {
                    activity.binding.imgCollect.setImageResource(R.mipmap.home_sc_on)
                } else {
                    activity.binding.imgCollect.setImageResource(R.mipmap.home_sc_bs)
                }
                BBTeamDetailActivity.hideLoading(activity)
                event.result
            }
            else -> {}
        }
    }

}
