/*
 * Collects the traveller bookmark-removal flow into a BookmarkRemoveCollector bound to the
 * activity, suspending while the flow emits.
 */
package app.teamdetail3

import com.tt.tosport.ui.teamdetail.TeamDetailActivity

class TravellerCancelCollectLoader(private val activity: TeamDetailActivity) {
    suspend fun load(){
        activity.viewModel.travellerCancelCollectFlow.collect(BookmarkRemoveCollector(activity))
    }
}
