/*
 * Collects the view model's league points into a LeaguePointsCollector whenever the fragment is at
 * least STARTED, restarting each time.
 */
package app.teamdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.basketball.teamdetail.BBTeamPointsFragment

suspend fun leaguePointsRepeatJob(fragment: BBTeamPointsFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.leaguePoints.collect(
            LeaguePointsCollector(fragment),
        )
    }
}
