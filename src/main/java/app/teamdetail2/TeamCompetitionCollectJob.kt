package app.teamdetail2

import com.tt.tosport.ui.basketball.teamdetail.BBTeamStatisticsFragment
import com.tt.tosport.viewmodel.TeamDetailViewModel

/**
 * Suspends while collecting the view model's competition flow, passing each emission to a
 * TeamCompetitionCollector for this fragment.
 */
suspend fun collectTeamCompetitions(fragment: BBTeamStatisticsFragment) {
    (fragment.viewModel.value as TeamDetailViewModel).teamAllCompetitionsTj.collect(TeamCompetitionCollector(fragment))
}
