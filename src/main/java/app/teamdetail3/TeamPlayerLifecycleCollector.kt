/*
 * Collects the view model's player stream into a new TeamPlayerEventCollector each time the
 * fragment reaches STARTED, and stops below it.
 */
package app.teamdetail3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.teamdetail.TeamPlayerFragment

/**
 * 在 STARTED 状态下重复收集球员数据
 */
class TeamPlayerLifecycleCollector(
    private val fragment: TeamPlayerFragment
) {
    suspend fun collect() {
        // This suspends until the fragment's lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.teamPlayer.collect(TeamPlayerEventCollector(fragment))
        }
    }
}
