/*
 * Suspends while feeding the view model's team search events to SearchTeamFlowCollector.
 */
package app.home

import com.tt.tosport.ui.home.SearchActivity

suspend fun searchTeamListCollector(activity: SearchActivity) {

    activity.searchViewModel.searchTeamList.collect(SearchTeamFlowCollector(activity))



}
