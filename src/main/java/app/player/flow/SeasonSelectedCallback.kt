/*
 * Applies a season picked in the dialog to the selection captured when the dialog opened, then
 * redraws the header and reloads statistics.
 */
package app.player.flow

import com.tt.tosport.response.TeamDetailResponse
import com.tt.tosport.ui.player.PlayerStatisticsFragment
import app.selection.StatisticsCompetitionSelection

class SeasonSelectedCallback(
    private val seasons: List<TeamDetailResponse.SeasonBean>,
    private val fragment: PlayerStatisticsFragment,
    private val filter: StatisticsCompetitionSelection
) : Function2<String, Int, Unit> {

    override fun invoke(name: String, index: Int) {
        // An index outside the season list ends handling with no change.
        val selectedSeason = seasons.getOrNull(index) ?: return
        val updatedSelection = filter.withSeason(selectedSeason)
        fragment.selection = updatedSelection
        fragment.bindCompetitionHeader()
        fragment.loadStatistics()
    }
}
