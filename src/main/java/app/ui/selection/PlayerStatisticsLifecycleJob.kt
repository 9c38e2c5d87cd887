/*
 * Runs the statistics collection each time the fragment reaches STARTED and cancels it when the
 * fragment drops below STARTED.
 */
package app.ui.selection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerStatisticsFragment

suspend fun BBPlayerStatisticsFragment.playerStatisticsLifecycleJob() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        playerStatisticsCollectJob()
    }
}
