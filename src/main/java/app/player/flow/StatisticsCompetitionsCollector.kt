/*
 * Collects the view model's competitions flow with the kind-0 event collector, suspending while
 * collection runs.
 */
package app.player.flow

import com.tt.tosport.ui.player.PlayerStatisticsFragment

class StatisticsCompetitionsCollector(
    private val fragment: PlayerStatisticsFragment
) {

    suspend fun invoke() {
        fragment.viewModel.statisticsCompetitions
            .collect(PlayerEventCollector(fragment, 0))
    }
}
