/*
 * Applies a competition picked in the dialog: it looks up the chosen option, builds a new
 * selection from it, then redraws the header and reloads statistics.
 */
package app.player.flow

import com.tt.tosport.ui.player.PlayerStatisticsFragment
import app.selection.StatisticsCompetitionSelector

class CompetitionSelectedCallback(
    private val fragment: PlayerStatisticsFragment
) : Function2<String, Int, Unit> {

    override fun invoke(name: String, index: Int) {
        // An out-of-range index, or a null result from the selector on the next line, ends
        // handling and keeps the current selection.
        val selectedOption = fragment.defaultValue.getOrNull(index) ?: return
        val filter = StatisticsCompetitionSelector.selectStatisticsSeason(selectedOption, null) ?: return
        fragment.selection = filter
        fragment.bindCompetitionHeader()
        fragment.loadStatistics()
    }
}
