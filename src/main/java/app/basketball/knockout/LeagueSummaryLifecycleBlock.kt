/*
 * Collects the best line-up flow into a LeagueBestLineUpFlowCollector while the fragment is
 * STARTED, and restarts collection on each start.
 */
package app.basketball.knockout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.basketball.selvanor.LeagueSummaryFragment

suspend fun LeagueSummaryFragment.collectLeagueSummaryLifecycle() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.leagueBestLineUp.collect(LeagueBestLineUpFlowCollector(this@collectLeagueSummaryLifecycle))
    }
}
