/*
 * Ties the collection of bookmark events to the fragment's lifecycle through repeatOnLifecycle, so
 * a fresh collection starts in each CREATED period.
 */
package app.matchdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.AIChatFragment
import kotlinx.coroutines.CoroutineScope

/** Repeats [BookmarkCollector] while the fragment is at least created. */
internal class AIChatBookmarkLifecycleCollector(
  private val fragment: AIChatFragment
) {
  suspend fun invoke(scope: CoroutineScope) {
    // Suspends until the lifecycle is destroyed; inside the block, this is the coroutine scope of
    // the current period.
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) { BookmarkCollector(fragment).invoke(this) }
  }
}
