/*
 * Collects transfer history only while the fragment itself is at least STARTED. Collection is
 * cancelled when it drops below that state and restarted when it returns.
 */
package app.player.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.player.PlayerSummaryFragment

class TransferHistoryLifecycleJob(
    private val fragment: PlayerSummaryFragment
) {

    suspend fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            TransferHistoryCollectorJob(fragment).invoke()
        }
    }
}
