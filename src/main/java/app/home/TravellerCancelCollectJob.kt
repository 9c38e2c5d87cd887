/*
 * Suspends while passing every cancel-bookmark flow event to a BookmarkEventCollector for the
 * activity.
 */
package app.home

import com.tt.tosport.ui.home.FirstLaunchLeagueActivity

internal suspend fun travellerCancelCollect(activity: FirstLaunchLeagueActivity) {
    val pageHolder = activity
    pageHolder.viewModel.travellerCancelCollectFlow
        .collect(BookmarkEventCollector(pageHolder))
}
