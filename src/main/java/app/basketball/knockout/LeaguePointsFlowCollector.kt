/*
 * Turns each Event from the league points flow into changes on the points fragment's screen.
 * Loading events either show the spinner or end pull-to-refresh. A success event parses the JSON
 * result with Gson into a cup result and hands its "all" list to the points adapter. An error goes
 * to the hosting BaseActivity. An empty result and an error both show the no-data view and hide
 * the list.
 */
package app.basketball.knockout

import android.view.View
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.response.LeaguePointsResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.basketball.selvanor.LeaguePointsFragment

class LeaguePointsFlowCollector(val fragment: LeaguePointsFragment) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any emitted value that is not an Event throws a ClassCastException here.
        val event = value as Event
        if (event is Event.LoadingEvent) {
            if (event.bool) {
                fragment.showLoading()
            }
            if (!event.bool) {
                fragment._binding.refreshLayout.isRefreshing = false
            }
        } else if (event is Event.SuccessEvent) {
            fragment.hideLoading()
            val data = Gson().fromJson(event.result, LeaguePointsResponse.BBCupResult::class.java)
            val list = data?.pointType?.all
            // Null data, a null pointType or an empty list all fall through to the no-data branch.
            if (list != null && !list.isEmpty()) {
                fragment._binding.noData.visibility = View.GONE
                fragment._binding.rcPoints.visibility = View.VISIBLE
                // The team selector is reset to All to match the "all" list given to the adapter.
                fragment._binding.rgSelectTeam.check(R.id.rbAll)
                fragment.pointsAdapter.updateData("all", fragment.leagueId, fragment.seasonId, list)
            } else {
                fragment._binding.noData.visibility = View.VISIBLE
                fragment._binding.rcPoints.visibility = View.GONE
            }
        } else if (event is Event.ErrorEvent) {
            fragment.hideLoading()
            val baseActivity = fragment.activity as? BaseActivity
            baseActivity?.handleErrorMessage(fragment.requireContext(), event.error)
            fragment._binding.noData.visibility = View.VISIBLE
            fragment._binding.rcPoints.visibility = View.GONE
        }
    }
}
