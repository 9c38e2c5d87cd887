/*
 * Collects the team flow into a line-up collector while the fragment is at least CREATED, and
 * cancels it below that state.
 */
package app.matchdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.AIChatFragment

suspend fun AIChatLifecycleCollector4(fragment: AIChatFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        fragment.chatBoxViewModel.team.collect(AIChatLineUpCollector(fragment))
    }
}
