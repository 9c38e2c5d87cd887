/*
 * Routes a tap on a knockout slot: more than one expanded match opens a dialog listing them,
 * otherwise the match detail screen opens for the slot's own match.
 */
package com.tt.tosport.ui.basketball.selvanor

import app.network.OddsViewHelper
import app.welberen.requireSportType
import com.tt.tosport.response.LeagueKnockoutResponse

class KnockoutMatchClickHandler(private val fragment: BBKnockoutRoundFragment) : (LeagueKnockoutResponse.BBSeasonLinkVoBean?) -> Unit {
    override fun invoke(it: LeagueKnockoutResponse.BBSeasonLinkVoBean?) {
        // A null slot or a null expanded list gives size 0, so a slot with one or no expanded
        // match falls through to the detail screen.
        val size = it?.expandedMatch?.size ?: 0
        if (size > 1) {
            it?.expandedMatch?.let { list ->
                BBKnockoutDialogFragment.newInstance(list)
                    .show(fragment.childFragmentManager, "KnockoutDialogFragment")
            }
        } else {
            fragment.context?.let { context ->
                OddsViewHelper.startMatchDetailActivity(
                    context,
                    it?.match?.matchId,
                    it?.match?.homeName,
                    it?.match?.awayName,
                    null,
                    null,
                    fragment.requireSportType()
                )
            }
        }
    }
}
