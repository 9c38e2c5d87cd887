/*
 * Suspends while passing each travellerCancelCollectFlow emission to FirstLaunchTeamFlowCollectorB
 * for this activity.
 */
package app.home

import com.tt.tosport.ui.home.FirstLaunchTeamActivity

suspend fun travellerCancelCollectFlowCollector(activity: FirstLaunchTeamActivity) {

    activity.viewModel.travellerCancelCollectFlow.collect(FirstLaunchTeamFlowCollectorB(activity))


}
