/*
 * Starts a fresh ranking collector each time the fragment reaches CREATED and cancels it when the
 * lifecycle drops below that state.
 */
package app.matchdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.AIChatFragment

class AIChatLifecycleLauncher2(private val fragment: AIChatFragment) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) { AIChatRankingCollector(fragment)() }
    }
}
