/*
 * Collects the bookmark flow into BookmarkAddCollector, which marks the pending league or team as
 * bookmarked on success.
 */
package app.home

import com.tt.tosport.ui.home.SearchActivity

suspend fun collectTravellerCollect(activity: SearchActivity) {
        activity.leagueTeamManagerViewModel.getTravellerCollectFlow().collect(BookmarkAddCollector(activity))
}
