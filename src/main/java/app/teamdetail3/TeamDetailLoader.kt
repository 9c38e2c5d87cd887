/*
 * Feeds every Event from the view model's teamDetail flow into a TeamDetailTabsCollector bound to
 * the activity.
 */
package app.teamdetail3

import com.tt.tosport.ui.teamdetail.TeamDetailActivity

class TeamDetailLoader(private val activity: TeamDetailActivity) {
    /**
     * Suspends for as long as the flow keeps emitting, so it must run inside a coroutine.
     */
    suspend fun load(){
        activity.viewModel.teamDetail.collect(TeamDetailTabsCollector(activity))
    }
}
