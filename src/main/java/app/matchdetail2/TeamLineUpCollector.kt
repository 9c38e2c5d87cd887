/*
 * Collects the view model's teamLineUp events into TeamLineUpEventCollector; collect suspends for
 * as long as that flow stays active.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.TeamLineUpFragment
import com.tt.tosport.viewmodel.MatchDetailsViewModel

class TeamLineUpCollector(
    private val fragment: TeamLineUpFragment
) {
    suspend fun collect() {
        fragment.viewModel.teamLineUp.collect(
            TeamLineUpEventCollector(fragment)
        )
    }
}
