/*
 * Runs the AI chat statistics collector job for the fragment while its lifecycle is at least
 * CREATED, suspending until the fragment is destroyed.
 */
package app.matchdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.AIChatFragment

class ChatFragmentCollectCoroutine(
    private val fragment: AIChatFragment,
) : SuspendCallback {
    override suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            AIChatStatisticsCollectorJob(fragment).invoke(this)
        }
    }
}
