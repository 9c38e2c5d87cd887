/*
 * Drives the league points table from a stream of Event values. A success event decodes a single
 * result object whose point type can hold "all", home and away lists. Non-empty home and away
 * lists reveal their selector buttons. The point type is stored on the fragment, and the "all"
 * list is shown when present, otherwise the empty view. Loading and error events are handled the
 * same way as in the cup collector.
 */
package app.teamdetail2

import android.view.View
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.response.LeaguePointsResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.basketball.teamdetail.BBTeamPointsFragment
import kotlinx.coroutines.flow.FlowCollector

class LeaguePointsCollector internal constructor(
    private val fragment: BBTeamPointsFragment,
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> {
                if (value.bool) {
                    fragment.showLoading()
                }
            }

            is Event.SuccessEvent -> {
                BBTeamPointsFragment.hideLoading(fragment)
                val result =
                    Gson().fromJson(value.result, LeaguePointsResponse.BBCupResult::class.java)
                // The home and away buttons are only ever made visible here, never hidden, so
                // their visibility from an earlier result carries over.
                if (!result.pointType?.home.isNullOrEmpty()) {
                    fragment._binding.rbHome.visibility = View.VISIBLE
                }
                if (!result.pointType?.away.isNullOrEmpty()) {
                    fragment._binding.rbAway.visibility = View.VISIBLE
                }
                // The whole point type is kept on the fragment, including a null value, so the
                // home and away lists stay reachable after this call.
                fragment.pointType = result.pointType
                val all = result.pointType?.all
                if (!all.isNullOrEmpty()) {
                    fragment._binding.noData.visibility = View.GONE
                    fragment._binding.rcPoints.visibility = View.VISIBLE
                    fragment._binding.rgSelectTeam.check(R.id.rbAll)
                    // The adapter receives the "all" key along with the fragment's competition id
                    // and season, which must be set before this event.
                    fragment.pointsAdapter.updateData(
                        "all",
                        fragment.competitionId,
                        fragment.season,
                        all,
                    )
                } else {
                    fragment._binding.noData.visibility = View.VISIBLE
                    fragment._binding.rcPoints.visibility = View.GONE
                }


            }

            is Event.ErrorEvent -> {
                BBTeamPointsFragment.hideLoading(fragment)
                (fragment.activity as? BaseActivity)?.handleErrorMessage(
                    fragment.requireContext(),
                    value.error
                )
                // After an error, the list is hidden in favour of the empty view whatever it
                // showed before.
                fragment._binding.noData.visibility = View.VISIBLE
                fragment._binding.rcPoints.visibility = View.GONE
            }
        }
    }
}
