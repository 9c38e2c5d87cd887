/*
 * Collects the view model's line-up stream into a new TeamLineUpEventCollector each time the
 * fragment reaches STARTED, and stops below it.
 */
package app.teamdetail3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.teamdetail.TeamLineUpFragment

/**
 * 在 STARTED 状态下重复收集球队阵容数据
 */
class TeamLineUpLifecycleCollector(
    private val fragment: TeamLineUpFragment
) {
    suspend fun collect() {
        // This suspends until the fragment's lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.teamLineUp.collect(TeamLineUpEventCollector(fragment))
        }
    }
}
