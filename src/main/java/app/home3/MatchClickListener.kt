/*
 * Handles taps on a top-match card. TYPE_TOP_MATCH logs an analytics event and opens the match
 * detail, while every other kind, TYPE_LEAGUE_INFO included, opens SelvaNorActivity for the
 * match's league.
 */
package app.home3

import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.selvanor.SelvaNorActivity
import app.network.OddsViewHelper

internal class MatchClickListener(
    private val holder: TopMatchViewHolder,
    private val match: MatchResponse.MatchVo,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            AdapterConstants.TYPE_TOP_MATCH -> {
                FirebaseAnalytics.getInstance(holder.itemView.context)
                    .logEvent("click_carousel_recommend_match", null)
                OddsViewHelper
                    .openMatchDetail(holder.binding.root.context, match)
            }

            else -> {
                // When leagueId is null, leaugeId is passed instead.
                SelvaNorActivity.launch(
                    holder.binding.root.context,
                    match.leagueName,
                    match.leagueId ?: match.leaugeId,
                )
            }
        }
    }
}
