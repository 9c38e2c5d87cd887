/*
 * Collects the view model's travellerCollectFlow into a TravellerCollector for the activity,
 * suspending while the flow is active.
 */
package app.teamdetail2

import com.tt.tosport.ui.basketball.teamdetail.BBTeamDetailActivity

suspend fun runTravellerCollect(activity : BBTeamDetailActivity) {

        activity.viewModel()
                .travellerCollectFlow
                .collect(TravellerCollector(activity))



}
