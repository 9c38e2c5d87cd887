package app.teamdetail3

import com.tt.tosport.ui.teamdetail.TeamPlayerFragment
import d3.w_2

/**
 * Forwards the team's competitions flow to a collector bound to this fragment and the caller's
 * scope.
 */
class TeamPlayerCompetitionsCollector(val fragment: TeamPlayerFragment) {
    suspend fun collect(scope: w_2) {
        fragment.viewModel.value.teamAllCompetitions.collect(TeamLeagueEventCollector(fragment, scope))
    }
}
