/*
 * Restarts transfer history collection on each move to STARTED and cancels it below STARTED.
 */
package app.ui.selection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerSummaryFragment

suspend fun BBPlayerSummaryFragment.transferHistoryLifecycleJob() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        transferHistoryCollectJob()
    }
}
