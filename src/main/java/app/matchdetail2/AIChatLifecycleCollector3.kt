/*
 * Forwards every value of the chat box view model's teamMatch flow to TeamMatchEventCollector,
 * restarting collection whenever the fragment re-enters CREATED and cancelling it when the
 * fragment drops below that state.
 */
package app.matchdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.AIChatFragment

class AIChatLifecycleCollector3(
    private val fragment: AIChatFragment
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            fragment.chatBoxViewModel.teamMatch.collect(
                TeamMatchEventCollector(fragment)
            )
        }
    }
}
