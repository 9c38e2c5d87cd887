/*
 * Handles a competition pick by index: it takes that competition from the fragment's list, asks
 * the selector for a season with no preferred season id, stores the result as the fragment's
 * selection, then refreshes the season filter and reloads statistics. An out-of-range index or a
 * null selection leaves the fragment unchanged.
 */
package app.teamdetail3

import app.selection.StatisticsCompetitionSelector
import com.tt.tosport.response.TeamDetailResponse
import com.tt.tosport.ui.teamdetail.TeamStatisticsFragment

class CompetitionSelectListener(
    private val fragment: TeamStatisticsFragment,
) : (String, Int) -> Unit {
    override fun invoke(_tag: String, index: Int) {
        val item: TeamDetailResponse.CompetitionBean = fragment.competitions.getOrNull(index) ?: return
        val selection = StatisticsCompetitionSelector.selectStatisticsSeason(
            competition = item,
            seasonId = null,
        ) ?: return
        fragment.selection = selection
        fragment.updateSeasonFilter()
        fragment.loadStatistics()
    }
}
