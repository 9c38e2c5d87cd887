/*
 * Collects the search screen's league search flow into SearchLeagueFlowCollector and suspends for
 * as long as that flow runs.
 */
package app.home

import com.tt.tosport.ui.home.SearchActivity

class SearchLeagueCollectJob(private val activity: SearchActivity) {
    suspend fun collect() {
        activity.searchViewModel.searchLeagueList.collect(SearchLeagueFlowCollector(activity))
    }
}
