/*
 * Handles a season picked by index from the activity's season list. If its seasonId differs from
 * the current one, it becomes the current season, both title views show its label, and league info
 * is requested with the competitionId and season.
 */
package app.selvanor

import com.tt.tosport.ui.selvanor.SelvaNorActivity
import java.util.HashMap

class SeasonSelectedHandler(val activity: SelvaNorActivity) : Function2<String, Int, Unit> {
    override fun invoke(name: String, index: Int) {
        val newSelectedSeason = activity.seasons[index]
        // Picking the season that is already current does nothing, so no repeat request is sent.
        if (newSelectedSeason.seasonId != activity.currentSeason?.seasonId) {
            activity.currentSeason = newSelectedSeason
            activity.binding.txtToolBarTitle.text = activity.currentSeason?.label
            activity.binding.tvLeftSeason.text = activity.currentSeason?.label
            // A null seasonId still updates the labels but skips the request.
            activity.currentSeason?.seasonId?.let { seasonId ->
                val map = HashMap<String, String?>().apply {
                    put("competitionId", activity.leagueId)
                    put("season", seasonId)
                }
                activity.viewModel.getLeagueInfo(map)
            }
        }
    }
}
