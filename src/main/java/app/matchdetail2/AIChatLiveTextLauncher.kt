/*
 * Collects live text while the fragment is at least CREATED; repeatOnLifecycle cancels the
 * collection when the fragment is destroyed.
 */
package app.matchdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.AIChatFragment

suspend fun aIChatLiveTextLauncher(fragment: AIChatFragment) {
    fragment.repeatOnLifecycle(state = Lifecycle.State.CREATED) {
        aIChatLiveTextCollector(fragment)
    }
}
