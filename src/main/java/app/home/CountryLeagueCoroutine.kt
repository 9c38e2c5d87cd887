/*
 * Suspends while collecting the view model's country league flow, passing each emission to a
 * LeagueTeamFlowCollector built from this activity and the given scope.
 */
package app.home

import com.tt.tosport.ui.home.LeagueTeamManagerListActivity
import kotlinx.coroutines.CoroutineScope

suspend fun LeagueTeamManagerListActivity.collectCountryLeagues(scope: CoroutineScope) {
    viewModel.countryLeagueFlow.collect(
        LeagueTeamFlowCollector(
            this,
            scope
        )
    )
}
