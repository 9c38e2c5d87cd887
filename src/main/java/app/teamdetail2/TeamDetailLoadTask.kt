/*
 * Collects the view model's teamDetail flow into a TeamDetailEventCollector2, suspending for as
 * long as the flow keeps emitting; the collection is not tied to a lifecycle state.
 */
package app.teamdetail2

import com.tt.tosport.ui.basketball.teamdetail.BBTeamDetailActivity

suspend fun runTeamDetailLoad(activity : BBTeamDetailActivity) {

        activity.viewModel()
                .teamDetail
                .collect(TeamDetailEventCollector2(activity))




}
