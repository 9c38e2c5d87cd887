/*
 * Drives the cup-style points table from a stream of Event values. A loading event with a true
 * flag shows the spinner. A success event decodes a JSON array of cup results and flattens every
 * group of every cup into one list, stamping each group and point row along the way. That list
 * goes to the adapter, or the empty view is shown instead. An error event hides the spinner,
 * passes the error to the hosting activity and shows the empty view.
 */
package app.teamdetail2

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.R
import com.tt.tosport.response.LeaguePointsResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.basketball.teamdetail.BBTeamPointsFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts dp to whole pixels using the context's display metrics; toInt truncates any fraction
 * rather than rounding.
 */
private fun dp2px(context: Context?, dp: Float): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        context?.resources?.displayMetrics,
    ).toInt()

class LeagueCupPointsCollector internal constructor(
    private val fragment: BBTeamPointsFragment,
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> {
                // A false flag does nothing here; the spinner is hidden only by the success and
                // error branches.
                if (value.bool) {
                    fragment.showLoading()
                }
            }

            is Event.SuccessEvent -> {
                BBTeamPointsFragment.hideLoading(fragment)
                val type = object : TypeToken<ArrayList<LeaguePointsResponse.CupResult>>() {}.type
                val list: ArrayList<LeaguePointsResponse.CupResult>? = Gson().fromJson(value.result, type)
                val lp =
                    fragment._binding.rcPoints.layoutParams as ViewGroup.MarginLayoutParams
                // Converting 0 dp always yields 0 px, so this resets the list's bottom margin to
                // zero.
                val bottomMargin = dp2px(fragment.requireContext(), 0f)
                lp.bottomMargin = bottomMargin
                // The params are assigned back so the view picks up the changed margin.
                fragment._binding.rcPoints.layoutParams = lp
                val groups = ArrayList<LeaguePointsResponse.GroupListVo>()
                // A null decoded list leaves groups empty and falls to the empty view; each group
                // name is rewritten in place on the parsed objects, so cup type "A" with group "1"
                // becomes "A-1".
                list?.forEach { cupItem ->
                    cupItem.groupList.forEach { item ->
                        item.groupName = cupItem.groupType + "-" + item.groupName
                        // Every point row is tagged with the fragment's current season, which must
                        // already be set before this event arrives.
                        item.pointList.forEach { it.season = fragment.season }
                        groups.add(item)
                    }
                }
                // The groups go to the adapter and the list is made visible.
                if (groups.isNotEmpty()) {
                    fragment._binding.noData.visibility = View.GONE
                    fragment._binding.rcPoints.visibility = View.VISIBLE
                    fragment.pointsAdapter.groups = groups
                    // The "all" option is selected to match the full group list just handed over.
                    fragment._binding.rgSelectTeam.check(R.id.rbAll)
                } else {
                    fragment._binding.noData.visibility = View.VISIBLE
                    fragment._binding.rcPoints.visibility = View.GONE
                }
            }

            is Event.ErrorEvent -> {
                // Errors end loading the same way success does, and then always fall back to the
                // empty view.
                BBTeamPointsFragment.hideLoading(fragment)
                (fragment.activity as? BaseActivity)?.handleErrorMessage(
                    fragment.requireContext(),
                    value.error,
                )
                fragment._binding.noData.visibility = View.VISIBLE
                fragment._binding.rcPoints.visibility = View.GONE
            }
        }
    }
}
