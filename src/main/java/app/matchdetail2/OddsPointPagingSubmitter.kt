/*
 * Hands each paging snapshot to the dialog's adapter; submitData suspends while the adapter
 * consumes it, so callers cancel it to switch snapshots.
 */
package app.matchdetail2

import androidx.paging.PagingData
import com.tt.tosport.response.BetOddPointHistory
import com.tt.tosport.ui.matchdetail.OddsPointDialog

/** Submits each paging snapshot to the point adapter. */
internal class OddsPointPagingSubmitter(
  private val dialog: OddsPointDialog
) : suspend (PagingData<BetOddPointHistory>) -> Unit {
  override suspend fun invoke(pagingData: PagingData<BetOddPointHistory>) {
    dialog.pointAdapter.submitData(pagingData)
  }
}
