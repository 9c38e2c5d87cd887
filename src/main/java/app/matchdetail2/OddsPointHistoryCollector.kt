/*
 * Streams the dialog view model's point history into its adapter; collectLatest cancels the
 * pending submission of an older PagingData when a newer one arrives.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.OddsPointDialog
import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Collects the view model's point history into [OddsPointPagingSubmitter]. */
internal class OddsPointHistoryCollector(
  private val dialog: OddsPointDialog
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    dialog.viewModel.pointHistoryFlow.collectLatest(OddsPointPagingSubmitter(dialog) as suspend (PagingData<Any>) -> Unit)
  }
}
