/*
 * Sends the view model's competitions flow into an EventCollector in competitions mode.
 */
package app.teamdetail3

import com.tt.tosport.ui.teamdetail.TeamStatisticsFragment

suspend fun TeamStatisticsFragment.collectCompetitions() {
    viewModel.teamAllCompetitionsTj.collect(EventCollector(this, 0))
}
