/*
 * Turns Event values from a cup points flow into PointsFragment UI changes. A loading event shows
 * progress, a success parses a JSON array of cup results into named groups for the points adapter,
 * and an error passes the message to the hosting BaseActivity. Bad JSON or JSON that is not an
 * array leaves the list empty, which shows the no-data view instead of throwing.
 */
package app.selvanor

import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.tt.tosport.R
import com.tt.tosport.response.LeaguePointsResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.selvanor.PointsFragment
import kotlinx.coroutines.flow.FlowCollector

class CupPointsCollector(val pointsFragment: PointsFragment) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> if (value.bool) pointsFragment.showProgress()
            is Event.SuccessEvent -> pointsFragment.run {
                // Loading is hidden first, so it clears on both the data and the no-data paths.
                hideLoading()
                val result = value.result
                var list: ArrayList<LeaguePointsResponse.CupResult> = arrayListOf()
                // A parse failure gives null, so the empty list is kept.
                runCatching {
                    JsonParser.parseString(result)
                }.getOrNull()?.let {
                    // A JSON object or primitive is ignored; only an array is mapped.
                    if (it.isJsonArray) {
                        list = runCatching {
                            Gson().fromJson<ArrayList<LeaguePointsResponse.CupResult>>(
                                it,
                                object : TypeToken<ArrayList<LeaguePointsResponse.CupResult>>() {}.type
                            )
                        }.getOrNull() ?: arrayListOf()
                    }
                }
                val dataList = ArrayList<LeaguePointsResponse.GroupListVo>()
                list.forEach { result ->
                    result.groupList.forEach { groupList ->
                        groupList.run {
                            // Each group name gets its cup result's groupType as a prefix; for
                            // example, groupType "A" and groupName "1" give "A-1". This changes
                            // the parsed object, which is created fresh on each success, so the
                            // prefix is added only once.
                            groupName = result.groupType + "-" + groupName
                            pointList.forEach {
                                // Every point row is stamped with the fragment's current season.
                                it.season = pointsFragment.season
                            }
                            dataList.add(this)
                        }
                    }
                }
                if (dataList.isNotEmpty()) {
                    _binding.noData.visibility = View.GONE
                    _binding.rcPoints.visibility = View.VISIBLE
                    pointsAdapter.groups = dataList
                    // The radio button and the adapter filter are both reset to "all" so they
                    // agree for the new data.
                    _binding.rgSelectTeam.check(R.id.rbAll)
                    pointsAdapter.selectTeam("all")
                } else {
                    _binding.noData.visibility = View.VISIBLE
                    _binding.rcPoints.visibility = View.GONE
                }
            }
            is Event.ErrorEvent -> pointsFragment.run {
                hideLoading()
                (activity as? BaseActivity)?.handleErrorMessage(requireContext(), value.error)
                // An error always shows the no-data view and hides any list shown before.
                _binding.noData.visibility = View.VISIBLE
                _binding.rcPoints.visibility = View.GONE
            }
        }
    }
}
