/*
 * Feeds each emission of the view model's all-country league and team flow to a TeamListCollector
 * built with the caller's scope.
 */
package app.home

import com.tt.tosport.ui.home.LeagueTeamManagerListActivity
import kotlinx.coroutines.CoroutineScope

class AllLeagueTeamsObserver(
    private val activity: LeagueTeamManagerListActivity,
) {
    suspend fun collect(it: CoroutineScope) {
        activity.viewModel.allCountryLeagueTeamsFlow.collect(TeamListCollector(activity, it))
    }
}
