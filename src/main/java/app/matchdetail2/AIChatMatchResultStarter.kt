/*
 * Restarts match-result collection each time the fragment reaches CREATED, and cancels it when the
 * fragment drops below CREATED.
 */
package app.matchdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.tt.tosport.ui.matchdetail.AIChatFragment

suspend fun AIChatMatchResultStarter(fragment: AIChatFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        AIChatMatchResultLauncher(fragment)
    }
}
