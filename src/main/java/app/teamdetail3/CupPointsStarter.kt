package app.teamdetail3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.teamdetail.TeamPointsFragment

/**
 * Starter for the cup points flow collection.
 * Wraps repeatOnLifecycle(State.STARTED) call.
 */
internal class CupPointsStarter(
    private val fragment: TeamPointsFragment,
) {
    suspend fun start() {
        // Same lifecycle rule as the league screen: collection stops below STARTED and starts
        // again on return.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel().leagueCupPoints.collect(CupPointsCollector(fragment))
        }
    }
}
