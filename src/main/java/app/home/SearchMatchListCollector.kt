/*
 * Suspends while feeding the view model's match search events to SearchMatchEventCollector.
 */
package app.home

import com.tt.tosport.ui.home.SearchActivity

suspend fun searchMatchListCollector(activity: SearchActivity) {
    activity.searchViewModel.searchMatchList.collect(SearchMatchEventCollector(activity))

}
