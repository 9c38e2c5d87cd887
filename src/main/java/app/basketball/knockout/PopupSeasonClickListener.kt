/*
 * Handles a pick in the season popup. The season at the tapped position is applied to the hosting
 * fragment, the matching label from seasonList is written into tvRound, and the popup closes. Mode
 * 0 reloads the best line-up through the view model; any other mode calls loadSeason.
 */
package app.basketball.knockout

import android.view.View
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.ui.basketball.selvanor.LeagueSummaryFragment
import com.tt.tosport.ui.selvanor.SelvaNorMainFragment

/**
 * Mode 0 expects a LeagueSummaryFragment and any other mode a SelvaNorMainFragment; a
 * mismatched fragment fails the cast. Position must index both the fragment's seasons and
 * seasonList.
 */
class PopupSeasonClickListener(val fragment: BaseFragment, val seasonList: ArrayList<String>, val mode: Int) : android.widget.AdapterView.OnItemClickListener {
    override fun onItemClick(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            0 -> {
                val summaryFragment = fragment as LeagueSummaryFragment
                val season = summaryFragment.seasons[position]
                val args = HashMap<String, String>()
                // competitionId is only sent when the league info, its intro and its id are all
                // present.
                summaryFragment.leagueInfo?.leagueIntro?.competitionId?.let {
                    args["competitionId"] = it
                }
                // "season" carries the fragment's current season, while the tapped value goes
                // under "schSum"; a null pick leaves schSum out.
                args["season"] = summaryFragment.season
                season?.let { args["schSum"] = it }
                summaryFragment.viewModel.getLeagueBestLineUp(args)
                summaryFragment.selectedRound = summaryFragment.seasons[position]
                summaryFragment.binding().tvRound.text = seasonList[position]
                summaryFragment.popupWindow?.dismiss()
            }
            else -> {
                val mainFragment = fragment as SelvaNorMainFragment
                mainFragment.loadSeason(mainFragment.seasons[position])
                mainFragment.selectedSeason = mainFragment.seasons[position]
                mainFragment.binding().tvRound.text = seasonList[position]
                mainFragment.popupWindow.dismiss()
            }
        }
    }
}
