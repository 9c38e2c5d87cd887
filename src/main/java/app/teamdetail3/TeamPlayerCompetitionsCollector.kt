/*
 * Suspends while the view model's teamAllCompetitions flow is collected into a
 * TeamLeagueEventCollector built with the given scope.
 */
package app.teamdetail3

import com.tt.tosport.ui.teamdetail.TeamPlayerFragment
import kotlinx.coroutines.CoroutineScope

class TeamPlayerCompetitionsCollector(val fragment: TeamPlayerFragment) {
    suspend fun collect(scope: CoroutineScope) {
        fragment.viewModel.value.teamAllCompetitions.collect(TeamLeagueEventCollector(fragment, scope))
    }
}
