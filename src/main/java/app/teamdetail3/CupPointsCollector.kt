/*
 * Turns cup points events into the grouped points list shown by TeamPointsFragment. A loading
 * event shows a spinner. A success event parses the JSON result through parseCupPoints, flattens
 * every cup's groups into one list and gives it to the fragment's pointsAdapter. An error event
 * reports the error and shows the empty view. The collector writes straight into the fragment's
 * binding and adapter, so emit must run while the fragment's view exists; CupPointsStarter
 * collects it only inside repeatOnLifecycle(STARTED).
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
 * Collects cup points events and updates the grouped points list.
 */
internal class CupPointsCollector(
    private val fragment: TeamPointsFragment,
) : FlowCollector<Event> {
    /**
     * A LoadingEvent whose bool is false does nothing; the spinner is dismissed only by a success
     * or error event.
     */
    override suspend fun emit(it: Event) {
        when (it) {
            is Event.LoadingEvent -> if (it.bool) fragment.showLoading()
            is Event.SuccessEvent -> {
                fragment.dismissLoading()
                val pointList = parseCupPoints(it.result)

                // Resets the list's bottom margin to 0 dp. This clears the 49 dp space that
                // LeaguePointsCollector sets on the same rcPoints when it finds the fragment's own
                // team.
                val mHexCoordinatesParams =
                    (fragment._binding.rcPoints.layoutParams as ViewGroup.MarginLayoutParams)
                val margin0 = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    0f,
                    fragment.requireContext().resources.displayMetrics,
                ).toInt()
                mHexCoordinatesParams.bottomMargin = margin0
                fragment._binding.rcPoints.layoutParams = mHexCoordinatesParams

                // Each group name gets its cup's groupType as a prefix, so groupType "A" with
                // groupName "1" becomes "A-1". Every point in the group also gets the fragment's
                // season.
                val list = ArrayList<LeaguePointsResponse.GroupListVo>()
                pointList.forEach { result ->
                    result.groupList.forEach { point ->
                        point.groupName = "${result.groupType}-${point.groupName}"
                        point.pointList.forEach { p ->
                            p.season = fragment.season
                        }
                        list.add(point)
                    }
                }
                // Showing data resets the adapter filter to "all" and checks rbAll, so the radio
                // group matches the filter.
                if (list.isNotEmpty()) {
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
                    fragment._binding.apply {
                        noData.visibility = View.VISIBLE
                        rcPoints.visibility = View.GONE
                    }
                }
            }
            is Event.ErrorEvent -> {
                // The error is reported only when the host activity is a BaseActivity; the empty
                // view is shown either way.
                fragment.dismissLoading()
                (fragment.activity as? BaseActivity)?.run {
                    handleErrorMessage(fragment.requireContext(), it.error)
                }
                fragment._binding.apply {
                    noData.visibility = View.VISIBLE
                    rcPoints.visibility = View.GONE
                }
            }
        }
    }
}

/**
 * Parses a JSON array of cup points; any parse failure yields an empty list.
 */
private fun parseCupPoints(json: String?): ArrayList<LeaguePointsResponse.CupResult> {
    // Anything parseString throws is caught. Input that is not a JSON array, such as an object or
    // a primitive, yields an empty list, and so does a null result from fromJson.
    val element: JsonElement? = runCatching { JsonParser.parseString(json) }.getOrNull()
    if (element == null || !element.isJsonArray) return ArrayList()
    val type = object : TypeToken<ArrayList<LeaguePointsResponse.CupResult>>() {}.type
    return runCatching { Gson().fromJson<ArrayList<LeaguePointsResponse.CupResult>>(element, type) }.getOrNull()
        ?: ArrayList()
}
