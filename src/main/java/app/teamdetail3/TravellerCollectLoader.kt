/*
 * Collects the traveller bookmark-add flow into a BookmarkAddCollector bound to the activity,
 * suspending while the flow emits.
 */
package app.teamdetail3

import com.tt.tosport.ui.teamdetail.TeamDetailActivity

class TravellerCollectLoader(private val activity: TeamDetailActivity) {
    suspend fun load(){
        activity.viewModel.travellerCollectFlow.collect(
            BookmarkAddCollector(activity)
        )
    }
}
