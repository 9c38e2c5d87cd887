/*
 * Runs a scroll-to-bottom action after a delay, then clears the fragment's pendingJob.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.AIChatFragment
import kotlinx.coroutines.delay

class DelayedAction(
    private val delayMillis: Long,
    private val action: ScrollToBottomRunnable,
    private val fragment: AIChatFragment
) {
    suspend fun execute() {
        // If the coroutine is cancelled here, the action is skipped and pendingJob stays set.
        delay(delayMillis)
        action.run()
        fragment.pendingJob = null
    }
}
