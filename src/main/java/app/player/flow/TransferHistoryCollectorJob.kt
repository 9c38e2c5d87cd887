/*
 * Collects the view model's transfer history flow into TransferHistoryCollector, suspending while
 * collection runs.
 */
package app.player.flow

import com.tt.tosport.ui.player.PlayerSummaryFragment

class TransferHistoryCollectorJob(
    private val fragment: PlayerSummaryFragment
) {

    suspend fun invoke() {
        fragment.viewModel.transferHistory
            .collect(TransferHistoryCollector(fragment))
    }
}
