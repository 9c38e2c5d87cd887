/*
 * Ties the fragment's statistics collection to its lifecycle through repeatOnLifecycle at CREATED,
 * cancelling it whenever the lifecycle falls below that state.
 */
package app.matchdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.AIChatFragment
import kotlinx.coroutines.CoroutineScope

/** Repeats [AIChatStatisticsCollector] while the fragment is at least created. */
internal class AIChatLifecycleCollector2(
  private val fragment: AIChatFragment
) {
  suspend fun invoke(scope: CoroutineScope) {
    // Suspends until the lifecycle is destroyed, building a new collector for each CREATED period.
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) { AIChatStatisticsCollector(fragment).collect() }
  }
}
