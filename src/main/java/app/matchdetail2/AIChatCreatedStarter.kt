package app.matchdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.tt.tosport.ui.matchdetail.AIChatFragment

/**
 * Reruns the history collection every time the fragment reaches CREATED, cancelling it when the
 * fragment drops below that state.
 */
suspend fun AIChatCreatedStarter(fragment: AIChatFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        AIChatHistoryCollector(fragment).collect()
    }
}
