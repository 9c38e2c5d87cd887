/*
 * Turns each Event from the league team flow into updates on the team fragment. On success or
 * error, the fragment's loaded flag is set before the progress view is toggled off, and that flag
 * is passed to every toggle. A successful result is parsed with Gson into a team list, copied into
 * the fragment's teams, and shown sorted in the team adapter. An empty or null list shows the
 * no-data view instead. Errors go to the hosting BaseActivity's handler.
 */
package app.basketball.knockout

import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.R
import com.tt.tosport.response.LeagueInfoResponse
import com.tt.tosport.ui.basketball.selvanor.TeamListTypeToken
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.basketball.selvanor.LeagueTeamFragment
import app.knockout.RankingComparator
import app.matchdetail.TeamStatFilter
import parcel.ComparisonHelper

class LeagueTeamFlowCollector(val fragment: LeagueTeamFragment) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val event = value as Event
        if (event is Event.LoadingEvent) {
            if (event.bool) {
                // A loading event with false does nothing here; only the success and error
                // branches switch the progress view off.
                ComparisonHelper.toggleProgress(fragment._binding.progressInitialLoading, true, fragment.loaded)
            }
        } else if (event is Event.SuccessEvent) {
            fragment.loaded = true
            ComparisonHelper.toggleProgress(fragment._binding.progressInitialLoading, false, fragment.loaded)
            val typeLeagues = TeamListTypeToken().type
            val list = Gson().fromJson<ArrayList<LeagueInfoResponse.TeamListResult>>(event.result, typeLeagues)
            if (list != null && !list.isEmpty()) {
                // Clearing first stops a repeated success from appending duplicate teams.
                fragment.teams.clear()
                fragment.teams.addAll(list)
                fragment._binding.rgSelectTeam.check(R.id.rbGoals)
                val adapter = fragment.leagueTeamAdapter
                val teams = fragment.teams.sortedWith(RankingComparator(13))
                adapter.items = teams
                adapter.filterType = TeamStatFilter.POINTS
                adapter.notifyDataSetChanged()
                fragment._binding.recyclerView.visibility = View.VISIBLE
                fragment._binding.noData.visibility = View.GONE
            } else {
                fragment._binding.recyclerView.visibility = View.GONE
                fragment._binding.noData.visibility = View.VISIBLE
            }
        } else if (event is Event.ErrorEvent) {
            fragment.loaded = true
            ComparisonHelper.toggleProgress(fragment._binding.progressInitialLoading, false, fragment.loaded)
            val baseActivity = fragment.activity as? BaseActivity
            baseActivity?.handleErrorMessage(fragment.requireContext(), event.error)
        }
    }
}
