/*
 * Suspends while collecting travellerCancelCollectFlow, passing each value to a
 * LeagueBookmarkRemoveCollector bound to the activity.
 */
package app.basketball.knockout

import com.tt.tosport.ui.basketball.selvanor.BBSelvaNorActivity

class TravellerCancelCollectBlock constructor(private val activity: BBSelvaNorActivity) {
    suspend operator fun invoke() {
        activity.viewModel.travellerCancelCollectFlow.collect(
            LeagueBookmarkRemoveCollector(
                activity
            )
        )
    }
}
