/*
 * Collects the chat view model's playerInfo flow into an AIChatEventCollector while the fragment
 * is at least CREATED.
 */
package app.matchdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.AIChatFragment

class AIChatLifecycleCollector(
    private val fragment: AIChatFragment
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            fragment.chatBoxViewModel.playerInfo.collect(AIChatEventCollector(fragment))
        }
    }
}
