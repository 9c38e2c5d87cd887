/*
 * Collects the view model's league cup points into a LeagueCupPointsCollector whenever the
 * fragment is at least STARTED, restarting each time.
 */
package app.teamdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.basketball.teamdetail.BBTeamPointsFragment

suspend fun leagueCupPointsRepeatJob(fragment: BBTeamPointsFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.leagueCupPoints.collect(
            LeagueCupPointsCollector(fragment),
        )
    }
}
