/*
 * Suspends while collecting travellerCollectFlow, passing each value to a
 * LeagueBookmarkAddCollector bound to the activity.
 */
package app.basketball.knockout

import com.tt.tosport.ui.basketball.selvanor.BBSelvaNorActivity

class TravellerCollectBlock constructor(private val activity: BBSelvaNorActivity) {
    suspend operator fun invoke() {
        activity.viewModel.travellerCollectFlow.collect(
            LeagueBookmarkAddCollector(
                activity
            )
        )
    }
}
