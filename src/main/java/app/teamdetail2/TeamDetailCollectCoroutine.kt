package app.teamdetail2

import com.tt.tosport.ui.basketball.teamdetail.BBTeamDetailActivity

/**
 * Coroutine body for the team-detail loader. Subscribes to `getTeamDetailById`
 * and resolves the response into the header binding + last-games adapter
 * + collect-button state.
 */
internal suspend fun BBTeamDetailActivity.collectTeamDetail() {
    // This suspends for as long as the flow stays active, so it must run in a coroutine tied to
    // the activity's lifetime.
    viewModel.teamDetailById.collect(TeamDetailEventCollector(this@collectTeamDetail))
}
