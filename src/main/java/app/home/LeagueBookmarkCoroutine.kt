/*
 * Collects the view model's league bookmark flow and passes every event to a
 * LeagueBookmarkCollector for this activity.
 */
package app.home

import com.tt.tosport.ui.home.LeagueTeamManagerListActivity

/** 监听联赛收藏结果流。*/
class LeagueBookmarkCoroutine(
    private val activity: LeagueTeamManagerListActivity,
) {
    suspend fun collect() {
        val factory = LeagueBookmarkCollector(activity)
        activity.viewModel.leagueBookmarkFlow.collect(factory)
    }
}
