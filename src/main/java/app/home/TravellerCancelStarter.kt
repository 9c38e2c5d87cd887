/*
 * Sends each cancel-collect event to a collector bound to this activity.
 */
package app.home

import com.tt.tosport.ui.home.MyTeamEditListActivity

suspend fun MyTeamEditListActivity.startTravellerCancel() {
    viewModel.travellerCancelCollectFlow.collect(TravellerCancelEventCollector(this))
}
