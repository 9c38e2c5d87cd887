/*
 * Collects the point adapter's load states with collectLatest, so a newer CombinedLoadStates
 * cancels any unfinished handling of the one before.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.OddsPointDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Collects the point adapter's load states into [OddsPointLoadStateCollector]. */
internal class OddsPointLoadStateObserver(
  private val dialog: OddsPointDialog
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    dialog.pointAdapter.loadStateFlow.collectLatest(OddsPointLoadStateCollector(dialog))
  }
}
