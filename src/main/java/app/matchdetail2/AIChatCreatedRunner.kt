/*
 * Reruns the shortcuts launcher whenever the fragment reaches CREATED, and cancels that run once
 * the fragment falls below CREATED.
 */
package app.matchdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.tt.tosport.ui.matchdetail.AIChatFragment

suspend fun AIChatCreatedRunner(fragment: AIChatFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        AIChatShortcutsLauncher(fragment).run()
    }
}
