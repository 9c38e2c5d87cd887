/*
 * Handles a click on a match from the search screen by opening either the match detail page or the
 * league page. The choice is fixed at construction by the order of the first two arguments and
 * stored in type.
 */
package app.collect

import android.view.View
import com.tt.tosport.model.SportType
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.home.SearchActivity
import com.tt.tosport.ui.selvanor.SelvaNorActivity
import app.network.OddsViewHelper

class MatchClickListener2 : View.OnClickListener {
    private val match: MatchResponse.MatchVo
    private val activity: SearchActivity
    private val sportType: SportType
    private val type: Int

    /**
     * Match first and then activity sets type 1, so clicks open the league page.
     */
    constructor(m: MatchResponse.MatchVo, a: SearchActivity, t: SportType) {
        type = 1
        match = m
        activity = a
        sportType = t
    }

    /**
     * Activity first and then match sets type 0, so clicks open the match detail page for this
     * match's id and team names.
     */
    constructor(a: SearchActivity, m: MatchResponse.MatchVo, t: SportType) {
        type = 0
        match = m
        activity = a
        sportType = t
    }

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                OddsViewHelper.startMatchDetailActivity(activity, match.matchId, match.homeName, match.awayName, sportType = sportType)
            }
            else -> {
                // The league id falls back to leaugeId when leagueId is null.
                SelvaNorActivity.launch(
                    activity,
                    match.leagueName,
                    match.leagueId ?: match.leaugeId, sportType = sportType
                )
            }
        }
    }
}
