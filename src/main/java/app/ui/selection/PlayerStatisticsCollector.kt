/*
 * Applies player statistics events to the fragment. Errors go to the hosting activity's error
 * handler, and loading events change nothing. Success events parse JSON into statisticsResult and
 * copy it into the statistics list. Whether that list is empty decides if the chart views or the
 * no-data view are shown.
 */
package app.ui.selection

import android.view.View
import com.google.gson.Gson
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerStatisticsFragment
import com.tt.tosport.ui.basketball.playerdetail.ItemTypeOfStatistics
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class PlayerStatisticsCollector(private val fragment: BBPlayerStatisticsFragment) :
    FlowCollector<Event<String>> {
    override suspend fun emit(value: Event<String>) {
        when (value) {
            is Event.ErrorEvent -> onErrorEvent(
                (value as Event.ErrorEvent<String>).error,
                fragment
            )

            is Event.LoadingEvent -> {}
            is Event.SuccessEvent -> {

                fragment.statisticsResult = Gson().fromJson(
                    (value as Event.SuccessEvent<String>).result,
                    ItemTypeOfStatistics().type
                )
                // Clearing before adding replaces the previous data instead of appending to it.
                fragment.statistics.clear()
                fragment.statistics.addAll(fragment.statisticsResult)
                if (fragment.statistics.any()) {
                    fragment.binding.recyclerView.visibility = View.VISIBLE
                    fragment.binding.legendContainer.visibility = View.VISIBLE
                    fragment.binding.noData.visibility = View.GONE
                    // updateStatistics runs only when data exists; the no-data view shown in the
                    // else branch also makes legend clicks do nothing.
                    fragment.updateStatistics()
                } else {
                    fragment.binding.recyclerView.visibility = View.INVISIBLE
                    fragment.binding.legendContainer.visibility = View.INVISIBLE
                    fragment.binding.noData.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun onErrorEvent(errorMessage: String, fragment: BBPlayerStatisticsFragment) {
        // Errors are dropped silently when the fragment is not hosted by a BaseActivity.
        if (fragment.activity is BaseActivity) {
            (fragment.activity as BaseActivity).handleErrorMessage(
                fragment.requireContext(),
                errorMessage
            )
        }
    }
}
