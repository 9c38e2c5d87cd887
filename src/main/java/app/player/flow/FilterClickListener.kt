/*
 * Opens a choice dialog for the statistics filter. Kind 0 lists the loaded competitions, and any
 * other kind lists the seasons of the currently selected competition. Each picker marks the
 * current entry and hands the pick to a callback that updates the fragment's selection and reloads
 * statistics.
 */
package app.player.flow

import android.view.View
import com.tt.tosport.ui.player.PlayerStatisticsFragment
import app.matchdetail2.ChooseDialog

class FilterClickListener(
    private val fragment: PlayerStatisticsFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Competition picker
            0 -> {
                if (fragment.defaultValue.isNotEmpty()) {
                    // No dialog opens until a selection has been resolved, even when competitions
                    // are already loaded.
                    val selection = fragment.selection ?: return
                    val context = fragment.requireContext()
                    val names = fragment.defaultValue.map { it.competitionName }
                    val current = selection.competition
                    val competitionName = current.competitionName
                    // The current entry is matched by id, not by name. If it is not in the list,
                    // indexOfFirst gives -1.
                    val index = fragment.defaultValue.indexOfFirst { it.competitionId == current.competitionId }
                    ChooseDialog.newInstance(
                        context,
                        names,
                        competitionName,
                        index,
                        CompetitionSelectedCallback(fragment)
                    ).show()
                }
            }
            // Season picker for the selected competition
            else -> {
                val selection = fragment.selection ?: return
                val seasons = selection.competition.seasons
                if (seasons.isNotEmpty()) {
                    val context = fragment.requireContext()
                    val labels = seasons.map { it.label }
                    val current = selection.season
                    val label = current.label
                    val index = seasons.indexOfFirst { it.seasonId == current.seasonId }
                    // The callback gets the selection as it is at click time, so the picked season
                    // is applied to that snapshot.
                    ChooseDialog.newInstance(
                        context,
                        labels,
                        label,
                        index,
                        SeasonSelectedCallback(seasons, fragment, selection)
                    ).show()
                }
            }
        }
    }
}
