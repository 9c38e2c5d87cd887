/*
 * Renders the player statistics stream into the player fragment. On success the JSON array is
 * parsed and copied into playerList. The radio group and adapter are then reset to the goals view
 * with a matching sort, and the list is shown. An empty or null result shows the empty view
 * instead. Success and error both hide the progress indicator, and errors go to the host's error
 * handler when the host is a BaseActivity.
 */
package app.teamdetail3

import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.R
import com.tt.tosport.response.LeaguesPeopleResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.teamdetail.TeamPlayerFragment
import kotlinx.coroutines.flow.FlowCollector
import app.common.setLoadingVisible
import app.teamdetail.PlayerListStatType
import app.teamdetail.PlayerStatSelector

/**
 * 收集球员数据事件，默认按进球排序并刷新列表界面
 */
class TeamPlayerEventCollector(
    private val fragment: TeamPlayerFragment
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> {
                // Only a true flag shows the initial spinner; hiding is left to hideProgress on
                // success or error.
                if (value.bool) fragment._binding.progressInitialLoading.setLoadingVisible(
                    true,
                    fragment.initialLoadDone
                )
            }
            is Event.SuccessEvent -> {
                fragment.hideProgress()
                val playerLeaguesList =
                    Gson().fromJson<ArrayList<LeaguesPeopleResponse.Result>>(
                        value.result,
                        object : TypeToken<ArrayList<LeaguesPeopleResponse.Result>>() {}.type
                    )
                if (!playerLeaguesList.isNullOrEmpty()) {
                    fragment.playerList.clear()
                    fragment.playerList.addAll(playerLeaguesList)
                    // Checking the goals button with each new data set keeps the radio selection,
                    // the adapter order and filterType consistent.
                    fragment._binding.rgSelectTeam.check(R.id.rbGoals)
                    // sortedWith returns a new list, so playerList keeps its parsed order for
                    // later re-sorting.
                    fragment.teamPlayerListingAdapter.items =
                        fragment.playerList.sortedWith(PlayerStatSelector(11))
                    fragment.teamPlayerListingAdapter.filterType = PlayerListStatType.GOALS
                    fragment.teamPlayerListingAdapter.notifyDataSetChanged()
                    fragment._binding.recyclerView.visibility = View.VISIBLE
                    fragment._binding.noData.visibility = View.GONE
                } else {
                    // An empty result leaves the previous playerList and adapter items untouched;
                    // only the visibility changes.
                    fragment._binding.recyclerView.visibility = View.GONE
                    fragment._binding.noData.visibility = View.VISIBLE
                }
            }
            is Event.ErrorEvent -> {
                fragment.hideProgress()
                (fragment.activity as? BaseActivity)?.handleErrorMessage(
                    fragment.requireContext(),
                    value.error
                )
            }
        }
    }
}
