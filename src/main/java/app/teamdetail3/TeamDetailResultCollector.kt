/*
 * Turns the team-by-id Event stream into the screen header. A success parses the JSON into
 * TeamDetailByIdResponse.Result and stores both the parsed object and the raw string on the
 * activity. It then fills in the name, logo, recent results strip and bookmark icon, and hides the
 * progress. An error shows the message and hides the progress, and any other event is ignored.
 */
package app.teamdetail3

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.response.TeamDetailByIdResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.teamdetail.TeamDetailActivity
import app.teamdetail.MatchDataAdapter
import kotlinx.coroutines.flow.FlowCollector

class TeamDetailResultCollector(private val activity: TeamDetailActivity) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        when (value) {
            is Event.ErrorEvent -> {
                activity.handleErrorMessage(null, value.error)
                activity.hideProgress()
            }

            is Event.SuccessEvent -> {
                val gson = Gson()
                val data = gson.fromJson(
                    value.result, TeamDetailByIdResponse.Result::class.java
                )
                // Other classes read these two fields later: TeamDetailClickListener reads
                // teamDetailResult, and TeamDetailTabsCollector needs teamDetailJson before it can
                // add the summary tab.
                activity.teamDetailResult = data
                activity.teamDetailJson = value.result
                activity.binding.tvTopTeamName.text = data.teamName
                activity.binding.tvTeamName.text = data.teamName
                // The same logo goes to both the top bar and the header image, and a failed load
                // shows the default team icon.
                Glide.with(activity).load(data.logo).error(R.mipmap.icon_default_team)
                    .into(activity.binding.imgTopTeam)
                Glide.with(activity).load(data.logo).error(R.mipmap.icon_default_team)
                    .into(activity.binding.imgTeam)

                //最近"胜""负"表
                val list = arrayListOf<String>()
                // Each character becomes its own list item, so "abc" gives ["a","b","c"]; a null
                // string leaves the list empty.
                data.victoryDefeat?.let { results ->
                    val len = results.length
                    for (i in 0 until len) {
                        list.add(results[i].toString())
                    }
                }
                activity.binding.rvLastGames.adapter = MatchDataAdapter(0, list)

                //收藏状态
                val bookMark = data.bookmark
                // A null bookmark shows the off icon, just as false does.
                if (bookMark == true) {
                    activity.binding.imgCollect.setImageResource(R.mipmap.home_sc_on)
                } else {
                    activity.binding.imgCollect.setImageResource(R.mipmap.home_sc_bs)
                }

                activity.hideProgress()
            }

            else -> {}
        }
    }
}
