package app.teamdetail2

import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.StatisticsItemBean
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.basketball.teamdetail.BBTeamStatisticsFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for the team statistics event flow. On success it fills the
 * fragment's statistics list and switches between the list and the empty view;
 * errors are reported through the hosting [BaseActivity].
 * @param fragment Outer [BBTeamStatisticsFragment] this collector drives.
 */
class StatisticsEventCollector(private val fragment: BBTeamStatisticsFragment) : FlowCollector<Any?> {

    /**
     * Handles one flow emission — feeds the result list, toggles visibility, or
     * surfaces errors.
     * @param value Emitted [Event].
     */
    override suspend fun emit(value: Any?) {
        // Anything other than an Event throws ClassCastException here, so the flow must emit only
        // Event values.
        val event = value as Event
        when (event) {
            is Event.LoadingEvent -> Unit
            is Event.SuccessEvent -> {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // StatisticsItemBean objects rather than maps.
                val typeToken = object : TypeToken<List<StatisticsItemBean>>() {}.type
                val resultList: List<StatisticsItemBean> = Gson().fromJson(event.result, typeToken) ?: emptyList()

                // The parsed list is stored first and then copied into statisticsList, so the
                // adapter's list is refilled in place rather than replaced.
                fragment.statisticsData = resultList
                fragment.statisticsList.clear()
                fragment.statisticsList.addAll(fragment.statisticsData)

                // Empty data hides the list and legend with INVISIBLE, which keeps their layout
                // space, and shows the no-data view.
                if (fragment.statisticsList.isNotEmpty()) {
                    fragment._binding.recyclerView.visibility = View.VISIBLE
                    fragment._binding.legendContainer.visibility = View.VISIBLE
                    fragment._binding.noData.visibility = View.GONE
                    // Refresh runs only when there is data to draw.
                    BBTeamStatisticsFragment.refreshStatistics(fragment)
                } else {
                    fragment._binding.recyclerView.visibility = View.INVISIBLE
                    fragment._binding.legendContainer.visibility = View.INVISIBLE
                    fragment._binding.noData.visibility = View.VISIBLE
                }
            }
            is Event.ErrorEvent -> {
                (fragment.getActivity() as? BaseActivity)?.handleErrorMessage(
                    fragment.requireContext(), event.error
                )
            }
        }
    }

}
