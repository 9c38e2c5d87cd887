/*
 * Routes a tap on a match row to one of two actions, chosen by constructor argument order. Passing
 * (owner, match) selects mode 0, which hands the match to the row's odds listener; passing (match,
 * owner) selects mode 1, which opens a league screen.
 */
package app.home2

import android.view.View
import app.network.AppConfig
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.home.NewHomeFragment
import com.tt.tosport.ui.selvanor.SelvaNorActivity

class MatchClickListener private constructor(private val mode: Int, private val owner: MatchViewHolder, private val match: MatchResponse.MatchVo) : View.OnClickListener {
    constructor(owner: MatchViewHolder, match: MatchResponse.MatchVo) : this(0, owner, match)
    constructor(match: MatchResponse.MatchVo, owner: MatchViewHolder) : this(1, owner, match)

    override fun onClick(view: View) {
        val holder = owner
        val item = match
        when (this.mode) {
            // The cast is nullable, so a null listener makes the tap do nothing, but a non-null
            // listener of another type throws ClassCastException.
            0 -> (holder.oddsListener as NewHomeFragment?)?.openDaltaVo(item)

            1 -> {
                // The first non-null id wins even if it is blank: leagueId "" with competitionId
                // "5" picks "" and returns below without launching.
                val leagueId = item.leagueId ?: item.leaugeId ?: item.competitionId
                if (leagueId == null || leagueId.isBlank()) {
                    return
                } else {
                    // The sport type is read at tap time, not when the listener was built.
                    SelvaNorActivity.launch(holder.itemView.context, item.leagueName, leagueId, sportType = AppConfig.currentSportType)
                }
            }
        }
    }
}
