/*
 * Suspends while passing each travellerCollectFlow emission to FirstLaunchTeamFlowCollectorA for
 * this activity.
 */
package app.home

import com.tt.tosport.ui.home.FirstLaunchTeamActivity

suspend fun travellerCollectFlowCollector(activity: FirstLaunchTeamActivity) {

    activity.viewModel.travellerCollectFlow.collect(FirstLaunchTeamFlowCollectorA(activity))


}
