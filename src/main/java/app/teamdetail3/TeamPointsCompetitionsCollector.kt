/*
 * Suspends while the view model's teamAllCompetitions flow is collected into a TeamPointsCollector
 * built with the given scope.
 */
package app.teamdetail3

import com.tt.tosport.ui.teamdetail.TeamPointsFragment
import kotlinx.coroutines.CoroutineScope

class TeamPointsCompetitionsCollector(val fragment: TeamPointsFragment) {
    suspend fun collect(scope: CoroutineScope) {
        fragment.viewModel().teamAllCompetitions.collect(TeamPointsCollector(fragment, scope))
    }
}
