/*
 * Mirrors the refresh load state onto the dialog's pull-to-refresh indicator, skipping the first
 * emission while expandOnStart is set.
 */
package app.matchdetail2

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.tt.tosport.ui.matchdetail.OddsPointDialog

/** Shows the refresh indicator while the point history refreshes. */
internal class OddsPointLoadStateCollector(
  private val dialog: OddsPointDialog
) : suspend (CombinedLoadStates) -> Unit {
  override suspend fun invoke(loadStates: CombinedLoadStates) {
    if (dialog.expandOnStart) {
      // Clearing the flag here means only one emission is skipped.
      dialog.expandOnStart = false
      return
    }
    dialog._binding.refreshLayout.isRefreshing = loadStates.refresh is LoadState.Loading
  }
}
