/*
 * Handles a season pick by list index: when the picked season differs from the current one, it
 * updates the selection and both season labels, then asks the view model for league info for this
 * league and season.
 */
package app.basketball.knockout

import com.tt.tosport.ui.basketball.selvanor.BBSelvaNorActivity

class SeasonSelectedLambda(private val activity: BBSelvaNorActivity) :
    (String, Int) -> Unit {
    override fun invoke(p1: String, idx: Int) {
        val sInfo = activity.seasonList[idx]
        // Picking the already selected season id changes nothing and sends no request.
        if (sInfo.seasonId != activity.selectedSeason?.seasonId) {
            activity.selectedSeason = sInfo
            activity.binding.txtToolBarTitle.text = activity.selectedSeason?.label
            activity.binding.tvLeftSeason.text = activity.selectedSeason?.label
            // A season without an id updates the labels but sends no request.
            activity.selectedSeason?.seasonId?.also {
                val map = HashMap<String, String>()
                map["competitionId"] = activity.leagueId
                map["season"] = it
                activity.viewModel.getLeagueInfo(map)
            }
        }
    }

}
