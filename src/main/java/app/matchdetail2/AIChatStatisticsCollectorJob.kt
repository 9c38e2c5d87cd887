/*
 * Feeds every eventStatistics value from the fragment's view model into one
 * AIChatStatisticCollector, suspending the caller until the flow ends or is cancelled.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.AIChatFragment
import kotlinx.coroutines.CoroutineScope

/** Collects the event statistics into [AIChatStatisticCollector]. */
internal class AIChatStatisticsCollectorJob(
  private val fragment: AIChatFragment
) {
  suspend fun invoke(scope: CoroutineScope) {
    fragment.chatBoxViewModel.eventStatistics.collect(
      AIChatStatisticCollector(fragment)
    )
  }
}
