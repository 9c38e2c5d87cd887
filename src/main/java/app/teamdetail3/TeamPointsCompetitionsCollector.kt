package app.teamdetail3

import com.tt.tosport.ui.teamdetail.TeamPointsFragment
import d3.w_2

/**
 * Forwards the team's competitions flow to the points collector for this fragment.
 */
class TeamPointsCompetitionsCollector(val fragment: TeamPointsFragment) {
    suspend fun collect(scope: w_2) {
        fragment.viewModel().teamAllCompetitions.collect(TeamPointsCollector(fragment, scope))
    }
}
