/*
 * Suspends while collecting the view model's current-season flow into a collector bound to the
 * activity.
 */
package app.basketball.knockout

import com.tt.tosport.ui.basketball.selvanor.BBSelvaNorActivity

suspend fun loadCurrentSeason(activity: BBSelvaNorActivity) {
    activity.viewModel.currentSeason.collect(CurrentSeasonCollector(activity))
}
