/*
 * Collects league cup points into a LeaguePointsFlowCollector while the fragment is STARTED, and
 * restarts collection on each start.
 */
package app.basketball.knockout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.basketball.selvanor.LeaguePointsFragment

suspend fun LeaguePointsFragment.collectLeaguePointsLifecycle() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.leagueCupPoints.collect(LeaguePointsFlowCollector(this@collectLeaguePointsLifecycle))
    }
}
