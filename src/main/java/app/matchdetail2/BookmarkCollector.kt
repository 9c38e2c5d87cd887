/*
 * Started afresh by AIChatBookmarkLifecycleCollector in each CREATED period; collect suspends
 * until the bookmark flow ends or the coroutine is cancelled.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.AIChatFragment
import kotlinx.coroutines.CoroutineScope

/** Collects the bookmark events into [AIChatEventCollector3]. */
internal class BookmarkCollector(
  private val fragment: AIChatFragment
) {
  suspend fun invoke(scope: CoroutineScope) {
    fragment.chatBoxViewModel.bookmark.collect(AIChatEventCollector3(fragment))
  }
}
