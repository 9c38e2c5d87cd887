/*
 * Opens the match detail screen for a tapped knockout match, passing its id, team names and the
 * dialog's league id. A null match passes null fields, and a dialog with no context ignores the
 * tap.
 */
package app.ui.callbacks

import android.content.Context
import app.network.OddsViewHelper
import com.tt.tosport.response.LeagueKnockoutResponse
import com.tt.tosport.ui.selvanor.knockout.KnockoutDialogFragment
import extensions.leagueId

class KnockoutMatchClick(private val dialogFragment: KnockoutDialogFragment) : (LeagueKnockoutResponse.MatchVo?) -> Unit {
    override fun invoke(match: LeagueKnockoutResponse.MatchVo?) {
        dialogFragment.apply {
            val context: Context = this.context ?: return
            OddsViewHelper.startMatchDetailActivity(context, match?.matchId, match?.homeName, match?.awayName, leagueId = this.leagueId())
        }
    }
}
