/*
 * Collects the team competitions flow into a TeamCompetitionsCollector bound to this scope,
 * suspending while the flow keeps emitting.
 */
package app.teamdetail2

import com.tt.tosport.ui.basketball.teamdetail.BBTeamPointsFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.launchTeamCompetitions(fragment: BBTeamPointsFragment) {
    fragment.viewModel.teamAllCompetitions.collect(
        TeamCompetitionsCollector(
            fragment,
            this@launchTeamCompetitions,
        )
    )
}
