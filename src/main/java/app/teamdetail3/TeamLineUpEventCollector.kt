/*
 * Renders the team line-up stream into the line-up fragment. A true loading event can show the
 * initial spinner. Success or error marks the first load as done and hides the spinner. Success
 * then replaces the list contents and switches between the list and the empty view. Errors go to
 * the host's error handler when the host is a BaseActivity.
 */
package app.teamdetail3

import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.PlayerDetail
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.teamdetail.TeamLineUpFragment
import kotlinx.coroutines.flow.FlowCollector
import app.common.setLoadingVisible

/**
 * 收集球队阵容数据事件并刷新列表界面
 */
class TeamLineUpEventCollector(
    private val fragment: TeamLineUpFragment
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> {
                // Only a true flag acts; a false loading event leaves the spinner as it is.
                // initialLoadDone is passed so setLoadingVisible can tell a first load from later
                // ones.
                if (value.bool) fragment._binding.progressInitialLoading.setLoadingVisible(
                    true,
                    fragment.initialLoadDone
                )
            }
            is Event.SuccessEvent -> {
                // The flag is set before hiding, so every later loading event sees the first load
                // as finished.
                fragment.initialLoadDone = true
                fragment._binding.progressInitialLoading.setLoadingVisible(
                    false,
                    fragment.initialLoadDone
                )
                val lineUpLeaguesList =
                    Gson().fromJson<ArrayList<PlayerDetail.Result>>(
                        value.result,
                        object : TypeToken<ArrayList<PlayerDetail.Result>>() {}.type
                    )
                if (!lineUpLeaguesList.isNullOrEmpty()) {
                    // The list is refilled in place, not reassigned, and the adapter is then told
                    // that all rows changed.
                    fragment.lineUpList.clear()
                    fragment.lineUpList.addAll(lineUpLeaguesList)
                    fragment.teamLineUpAdapter.notifyDataSetChanged()
                    fragment._binding.recyclerView.visibility = View.VISIBLE
                    fragment._binding.noData.visibility = View.GONE
                } else {
                    // An empty or null result leaves the previous lineUpList contents in place;
                    // only the visibility switches.
                    fragment._binding.recyclerView.visibility = View.GONE
                    fragment._binding.noData.visibility = View.VISIBLE
                }
            }
            is Event.ErrorEvent -> {
                // A failed load also counts as the finished first load, so later loading events
                // are not treated as initial.
                fragment.initialLoadDone = true
                fragment._binding.progressInitialLoading.setLoadingVisible(
                    false,
                    fragment.initialLoadDone
                )
                (fragment.activity as? BaseActivity)?.handleErrorMessage(
                    fragment.requireContext(),
                    value.error
                )
            }
        }
    }
}
