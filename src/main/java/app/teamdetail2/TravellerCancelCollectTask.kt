/*
 * Collects the view model's travellerCancelCollectFlow into a TravellerCancelCollector for the
 * activity, suspending while the flow is active.
 */
package app.teamdetail2

import com.tt.tosport.ui.basketball.teamdetail.BBTeamDetailActivity

suspend fun runTravellerCancelCollect(activity : BBTeamDetailActivity) {

        activity.viewModel()
                .travellerCancelCollectFlow
                .collect(TravellerCancelCollector(activity))


}
