/*
 * Loads the AI chat history inside repeatOnLifecycle, which starts the load at CREATED and cancels
 * it once the fragment is destroyed.
 */
package app.matchdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.AIChatFragment

suspend fun aIChatHistoryLauncher(fragment: AIChatFragment) {
    fragment.repeatOnLifecycle(state = Lifecycle.State.CREATED) {
        aIChatHistoryLoader(fragment)
    }
}
