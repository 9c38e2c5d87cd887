/*
 * Collects the view model's player statistics flow with the kind-1 event collector, suspending
 * while collection runs.
 */
package app.player.flow

import com.tt.tosport.ui.player.PlayerStatisticsFragment

class PlayerStatisticsCollector(
    private val fragment: PlayerStatisticsFragment
) {

    suspend fun invoke() {
        fragment.viewModel.playerStatistics
            .collect(PlayerEventCollector(fragment, 1))
    }
}
