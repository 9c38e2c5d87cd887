/*
 * Handles taps on match-history rows in one of two modes, chosen only by which constructor was
 * used. Mode 0 opens the league screen for the match's league, and any other mode opens the match
 * detail screen. The context comes from the holder's view, and the sport type and competition id
 * come from the owning adapter.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.View
import app.network.OddsViewHelper
import com.tt.tosport.model.SportType
import com.tt.tosport.response.MessageStream
import com.tt.tosport.ui.basketball.selvanor.BBSelvaNorActivity
import com.tt.tosport.ui.selvanor.SelvaNorActivity

class TeamMatchClickListener : View.OnClickListener {
    private val mode: Int

    private val holder: MatchHistoryViewHolder

    private val match: MessageStream.TeamMatch

    /**
     * 赛事历史记录
     */
    private val owner: MatchHistoryAdapter

    /**
     * Argument order alone selects the mode: (holder, match, owner) gives mode 1 and (owner,
     * holder, match) gives mode 0.
     */
    constructor(
        holder: MatchHistoryViewHolder,
        match: MessageStream.TeamMatch,
        owner: MatchHistoryAdapter
    ) {
        this.mode = 1
        this.holder = holder
        this.match = match
        this.owner = owner
    }

    constructor(
        owner: MatchHistoryAdapter,
        holder: MatchHistoryViewHolder,
        match: MessageStream.TeamMatch
    ) {
        this.mode = 0
        this.holder = holder
        this.match = match
        this.owner = owner
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Sport types other than football and basketball ignore the tap.
                when (owner.sportType) {
                    SportType.FOOTBALL -> {
                        // Only the football launcher is given the sport type.
                        SelvaNorActivity.launcher.launch(
                            holder.itemView.context,
                            match.leagueName,
                            match.leagueId,
                            sportType = owner.sportType
                        )
                    }

                    SportType.BASKETBALL -> {
                        BBSelvaNorActivity.launcher.launch(
                            holder.itemView.context,
                            match.leagueName,
                            match.leagueId
                        )
                    }

                    else -> {}
                }
            }

            else -> {
                // The competition id comes from the adapter, not from the match.
                OddsViewHelper.instance.startMatchDetailActivity(
                    holder.itemView.context,
                    match.matchId,
                    match.homeName,
                    match.awayName,
                    owner.competitionId,
                    null,
                    owner.sportType
                )
            }
        }
    }
}
