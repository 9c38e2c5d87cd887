/*
 * Restarts ball-data collection each time the fragment reaches STARTED, and cancels it whenever
 * the lifecycle drops below STARTED.
 */
package app.basketball.match

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.basketball.matchdetail.BallDataFragment

suspend fun BallDataFragment.collectBallDataLifecycle() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectBallData()
    }
}
