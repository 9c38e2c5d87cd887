package app.teamdetail3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.teamdetail.TeamPointsFragment

/**
 * Starter for the league points flow collection.
 * Wraps repeatOnLifecycle(State.STARTED) call.
 */
internal class LeaguePointsStarter(
    private val fragment: TeamPointsFragment,
) {
    suspend fun start() {
        // Collection runs only while the fragment is at least STARTED; it is cancelled below that
        // and starts again with a fresh collector.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel().leaguePoints.collect(LeaguePointsCollector(fragment))
        }
    }
}
