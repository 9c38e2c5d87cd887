/*
 * Sends each statistics event from the view model to a fragment-bound collector.
 */
package app.ui.selection

import com.tt.tosport.ui.basketball.playerdetail.BBPlayerStatisticsFragment

suspend fun BBPlayerStatisticsFragment.playerStatisticsCollectJob() {
    viewModel.bbPlayerStatic.collect(PlayerStatisticsCollector(this))
}
