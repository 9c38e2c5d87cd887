/*
 * Maps Event values from a league points flow onto PointsFragment. A loading event shows progress
 * and an error is passed to the hosting BaseActivity. A success parses a JSON array of Result rows
 * and puts them all into one unnamed group. Parse failures, JSON that is not an array and an empty
 * array all end in the no-data view.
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

class LeaguePointsCollector(val pointsFragment: PointsFragment) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> if (value.bool) pointsFragment.showProgress()
            is Event.SuccessEvent -> pointsFragment.run {
                hideLoading()
                val result = value.result
                var list: ArrayList<LeaguePointsResponse.Result> = arrayListOf()
                runCatching {
                    JsonParser.parseString(result)
                }.getOrNull()?.let {
                    if (it.isJsonArray) {
                        // If Gson cannot map the array, an empty list is used, which reaches the
                        // no-data branch.
                        list = runCatching {
                            Gson().fromJson<ArrayList<LeaguePointsResponse.Result>>(
                                it,
                                object : TypeToken<ArrayList<LeaguePointsResponse.Result>>() {}.type
                            )
                        }.getOrNull() ?: arrayListOf()
                    }
                }
                // All rows go into a single GroupListVo with an empty name, so the adapter gets
                // exactly one group whenever there is data.
                val groupList = arrayListOf<LeaguePointsResponse.GroupListVo>()
                if (list.isNotEmpty()) {
                    // The value returned by onEach is unused; the call only stamps each row with
                    // the fragment's season.
                    list.onEach { children ->
                        children.season = season
                    }
                    groupList.add(
                        LeaguePointsResponse.GroupListVo("", list)
                    )
                    _binding.noData.visibility = View.GONE
                    _binding.rcPoints.visibility = View.VISIBLE
                    pointsAdapter.groups = groupList
                    // The checked button and the adapter filter both go back to "all", so the two
                    // agree for the new table.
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
                _binding.noData.visibility = View.VISIBLE
                _binding.rcPoints.visibility = View.GONE
            }
        }
    }
}
