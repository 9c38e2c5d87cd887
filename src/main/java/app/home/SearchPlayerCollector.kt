/*
 * Collects the search view model's player list flow into SearchPlayerEventCollector for the
 * activity, suspending while it collects.
 */
package app.home

import com.tt.tosport.ui.home.SearchActivity

suspend fun collectSearchPlayers(activity: SearchActivity) {
        activity.searchViewModel.getSearchPlayerList().collect(SearchPlayerEventCollector(activity))
}
