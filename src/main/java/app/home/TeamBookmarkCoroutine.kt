/*
 * Collects the view model's all-country team bookmark flow and routes every event to a
 * TeamBookmarkCollector for this activity.
 */
package app.home

import com.tt.tosport.ui.home.LeagueTeamManagerListActivity

/** 监听球队收藏结果流。*/
class TeamBookmarkCoroutine(
    private val activity: LeagueTeamManagerListActivity,
) {
    suspend fun collect() {
        val factory = TeamBookmarkCollector(activity)
        activity.viewModel.allCountryTeamBookmarkFlow.collect(factory)
    }
}
