/*
 * Opens the match detail screen for a tapped knockout match, passing its id and team names (null
 * when the match is null) and the fragment for LazyUtils.
 */
package app.basketball.knockout

import app.welberen.LazyUtils
import app.network.OddsViewHelper
import com.tt.tosport.response.LeagueKnockoutResponse
import com.tt.tosport.ui.basketball.selvanor.BBKnockoutDialogFragment

class BBKnockoutShareCallback(val fragment: BBKnockoutDialogFragment) : Function1<LeagueKnockoutResponse.BBMatchBean?, Unit> {
    override fun invoke(it: LeagueKnockoutResponse.BBMatchBean?) {
        // A fragment that is no longer attached has no context, so the tap is ignored.
        fragment.context?.let { ctx ->
            OddsViewHelper.startMatchDetailActivity(ctx, it?.matchId, it?.homeName, it?.awayName, null, null, LazyUtils.fromFragment(fragment))
        }
    }
}
