/*
 * Opens a ChooseDialog for TeamStatisticsFragment. When kind is 0 the dialog picks a competition;
 * any other kind picks a season of the selected competition. Each dialog gets the option labels,
 * the current label, the current index and a listener, either CompetitionSelectListener or
 * SeasonSelectListener, that receives the choice.
 */
package app.teamdetail3

import android.view.View
import app.matchdetail2.ChooseDialog
import com.tt.tosport.ui.teamdetail.TeamStatisticsFragment

internal class TeamFilterClickListener(
    private val fragment: TeamStatisticsFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Show competition select dialog
                if (fragment.competitions.isNotEmpty()) {
                    val selection = fragment.selection
                    if (selection != null) {
                        ChooseDialog.newInstance(
                            fragment.requireContext(),
                            fragment.competitions.map { it.competitionName },
                            selection.competition.competitionName,
                            fragment.competitions.indexOfFirst { it.competitionId == selection.competition.competitionId },
                            CompetitionSelectListener(fragment),
                        ).show()
                    }
                }
            }
            else -> {
                // Show season select dialog
                fragment.run {
                    val selection = selection
                    // run is inline, so this return exits onClick itself.
                    if (selection == null) return
                    val seasons = selection.competition.seasons
                    // The seasons come from the selected competition, so an empty season list
                    // means no dialog opens.
                    if (seasons.isNotEmpty()) {
                        ChooseDialog.newInstance(
                            requireContext(),
                            seasons.map { it.label },
                            selection.season.label,
                            seasons.indexOfFirst { it.seasonId == selection.season.seasonId },
                            SeasonSelectListener(seasons, fragment, selection),
                        ).show()
                    }
                }
            }
        }
    }
}
