/*
 * Sends each transfer history event from the view model to a fragment-bound collector.
 */
package app.ui.selection

import com.tt.tosport.ui.basketball.playerdetail.BBPlayerSummaryFragment

suspend fun BBPlayerSummaryFragment.transferHistoryCollectJob() {
    viewModel.transferHistory.collect(TransferHistoryCollector(this))
}
