/*
 * Handles a season pick by index. It builds a new selection from the one captured at construction
 * plus that season, stores it in the fragment, then refreshes the filter and reloads statistics.
 * An out-of-range index does nothing.
 */
package app.teamdetail3

import app.selection.StatisticsCompetitionSelection
import com.tt.tosport.response.TeamDetailResponse
import com.tt.tosport.ui.teamdetail.TeamStatisticsFragment

class SeasonSelectListener(
    private val seasons: List<TeamDetailResponse.SeasonBean>,
    private val fragment: TeamStatisticsFragment,
    private val selection: StatisticsCompetitionSelection,
) : (String, Int) -> Unit {
    override fun invoke(_tag: String, index: Int) {
        val selectedSeason = seasons.getOrNull(index) ?: return
        fragment.selection = StatisticsCompetitionSelection.withSeason(selection, selectedSeason)
        fragment.updateSeasonFilter()
        fragment.loadStatistics()
    }
}
