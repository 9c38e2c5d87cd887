/*
 * Collects team statistics only while the view lifecycle is at least STARTED, cancelling below
 * that state and restarting on return.
 */
package app.teamdetail3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.teamdetail.TeamStatisticsFragment

suspend fun TeamStatisticsFragment.collectWhileStarted() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectStatistics()
    }
}
