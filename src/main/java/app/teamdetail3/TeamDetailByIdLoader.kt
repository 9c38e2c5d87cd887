/*
 * Feeds every Event from the view model's teamDetailById flow into a TeamDetailResultCollector
 * bound to the activity.
 */
package app.teamdetail3

import com.tt.tosport.ui.teamdetail.TeamDetailActivity

class TeamDetailByIdLoader(private val activity: TeamDetailActivity) {
    /**
     * Suspends for as long as the flow keeps emitting, so it must run inside a coroutine.
     */
    suspend fun load(){
        activity.viewModel.teamDetailById.collect(TeamDetailResultCollector(activity))
    }
}
