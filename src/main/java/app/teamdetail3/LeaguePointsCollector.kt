/*
 * Turns league points events into a single-group points list and keeps the view model's bottom
 * own-team entry in step with it. A success event parses the result with parseLeagePoints and
 * looks up the fragment's teamId. It passes that team's entry, or null, to updateBottomPoint, puts
 * the season on every entry and gives one unnamed group to pointsAdapter. An empty result and an
 * error event both pass null to updateBottomPoint and show the empty view. Like the cup collector,
 * it writes to the fragment's binding, so it must run while that view exists.
 */
package app.teamdetail3

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.tt.tosport.R
import com.tt.tosport.response.LeaguePointsResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.teamdetail.TeamPointsFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects league points events and updates the points list.
 */
internal class LeaguePointsCollector(
    private val fragment: TeamPointsFragment,
) : FlowCollector<Event> {
    /**
     * As in the cup collector, a LoadingEvent whose bool is false is ignored.
     */
    override suspend fun emit(it: Event) {
        when (it) {
            is Event.LoadingEvent -> if (it.bool) fragment.showLoading()
            is Event.SuccessEvent -> {
                fragment.dismissLoading()
                val pointList = parseLeagePoints(it.result)

                val list = ArrayList<LeaguePointsResponse.GroupListVo>()
                if (pointList.isNotEmpty()) {
                    //底部添加自己的排名信息
                    val index = pointList.indexOfFirst { result -> result.teamId == fragment.teamId }
                    // index is the team's 0-based position in the response order, so the third
                    // entry gets index 2. It is stored on the entry before the entry goes to
                    // updateBottomPoint.
                    if (index != -1) {
                        val result = pointList[index]
                        result.index = index
                        fragment.viewModel().updateBottomPoint(result)
                        // When the team is found, the list gets a 49 dp bottom margin, converted
                        // to pixels with the screen density. The not-found branch leaves the
                        // margin unchanged.
                        val mHexCoordinatesParams =
                            (fragment._binding.rcPoints.layoutParams as ViewGroup.MarginLayoutParams)
                        val margin49 = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            49f,
                            fragment.requireContext().resources.displayMetrics,
                        ).toInt()
                        mHexCoordinatesParams.bottomMargin = margin49
                        fragment._binding.rcPoints.layoutParams = mHexCoordinatesParams
                    } else {
                        fragment.viewModel().updateBottomPoint(null)
                    }
                    // The season is set after the bottom entry is chosen. That entry is the same
                    // object as the one in pointList, so it gets the season too.
                    pointList.forEach { result ->
                        result.season = fragment.season
                    }
                    // All teams go into one group with an empty name, unlike the cup list, which
                    // keeps one group per cup group.
                    list.add(LeaguePointsResponse.GroupListVo("", pointList))
                    fragment._binding.apply {
                        noData.visibility = View.GONE
                        rcPoints.visibility = View.VISIBLE
                    }
                    fragment.pointsAdapter.apply {
                        groups = list
                        filterKey = "all"
                        notifyDataSetChanged()
                    }
                    fragment._binding.rgSelectTeam.check(R.id.rbAll)
                } else {
                    fragment.viewModel().updateBottomPoint(null)
                    fragment._binding.apply {
                        noData.visibility = View.VISIBLE
                        rcPoints.visibility = View.GONE
                    }
                }
            }
            is Event.ErrorEvent -> {
                fragment.dismissLoading()
                (fragment.activity as? BaseActivity)?.run {
                    handleErrorMessage(fragment.requireContext(), it.error)
                }
                // Passes null to updateBottomPoint on error, before the empty view replaces the
                // list.
                fragment.viewModel().updateBottomPoint(null)
                fragment._binding.apply {
                    noData.visibility = View.VISIBLE
                    rcPoints.visibility = View.GONE
                }
            }
        }
    }
}

/**
 * Parses a JSON array of league points; any parse failure yields an empty list.
 */
private fun parseLeagePoints(json: String?): ArrayList<LeaguePointsResponse.Result> {
    // Follows the same rules as parseCupPoints: non-array JSON, any thrown exception or a null
    // fromJson result gives an empty list.
    val element: JsonElement? = runCatching { JsonParser.parseString(json) }.getOrNull()
    if (element == null || !element.isJsonArray) return ArrayList()
    val type = object : TypeToken<ArrayList<LeaguePointsResponse.Result>>() {}.type
    return runCatching { Gson().fromJson<ArrayList<LeaguePointsResponse.Result>>(element, type) }.getOrNull()
        ?: ArrayList()
}
