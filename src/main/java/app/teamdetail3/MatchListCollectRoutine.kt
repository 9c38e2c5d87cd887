/*
 * Sends the view model's match list flow into a MatchListCollector for this fragment.
 */
package app.teamdetail3

import com.tt.tosport.ui.teamdetail.TeamContestFragment

suspend fun TeamContestFragment.collectMatchList() {
    viewModel.matchList.collect(MatchListCollector(this))
}
