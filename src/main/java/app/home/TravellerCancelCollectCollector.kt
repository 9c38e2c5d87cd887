/*
 * Collects the bookmark-cancel flow into BookmarkRemoveCollector, which clears the pending
 * league's or team's bookmark on success.
 */
package app.home

import com.tt.tosport.ui.home.SearchActivity

suspend fun collectTravellerCancelCollect(activity: SearchActivity) {
        activity.leagueTeamManagerViewModel.getTravellerCancelCollectFlow().collect(BookmarkRemoveCollector(activity))
}
