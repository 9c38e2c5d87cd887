/*
 * Suspends while collecting the view model's collect-league flow, with each event handled by a
 * CollectFlowCollector bound to this activity.
 */
package app.home

import com.tt.tosport.ui.home.LeagueTeamManagerListActivity

suspend fun LeagueTeamManagerListActivity.collectLeagueList() {
    viewModel.travellerCollectLeagueListFlow.collect(CollectFlowCollector(this))
}
