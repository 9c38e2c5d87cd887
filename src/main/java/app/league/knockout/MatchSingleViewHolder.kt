/*
 * Fills one knockout match row from a MatchVo: navigation and click listeners, the selection
 * background, winner icons, the bookmark button, names, logos and the score with penalties.
 * bindMatch does all of this and runs on every bind of a recycled holder, so most views are
 * written on each path and values from an earlier match do not linger. Score colours come from
 * comparing totals that include penalties. The row background is only touched when a selection
 * list is passed.
 */
package app.league.knockout

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.network.DateFormatter
import app.network.MatchCollectUtils
import app.ui.callbacks.StageLookupCallback
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.model.SportType
import com.tt.tosport.response.LeagueKnockoutResponse
import com.tt.tosport.ui.selvanor.knockout.KnockoutItemListener
import com.tt.tosport.ui.matchdetail.adapter.MatchRowListener

class MatchSingleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * All child views are looked up once when the holder is created, so bindMatch only changes
     * their contents.
     */
    val homeLogo: ImageView = view.findViewById(R.id.ivHomeTeam)
    val homeName: TextView = view.findViewById(R.id.tvHomeName)
    val awayLogo: ImageView = view.findViewById(R.id.ivAwayTeam)
    val awayName: TextView = view.findViewById(R.id.tvAwayName)
    val startTime: TextView = view.findViewById(R.id.tvStartTime)
    val timeRight: TextView = view.findViewById(R.id.tvGoingTime)
    val homePointLeft: TextView = view.findViewById(R.id.tvHomeScore)
    val awayPointLeft: TextView = view.findViewById(R.id.tvAwayScore)
    val homePointRight: TextView = view.findViewById(R.id.tvHomeHalfScore)
    val awayPointRight: TextView = view.findViewById(R.id.tvAwayHalfScore)
    val unstartLayout: ConstraintLayout = view.findViewById(R.id.clUnStart)
    val goingLayout: ConstraintLayout = view.findViewById(R.id.clGoing)
    val overLayout: ConstraintLayout = view.findViewById(R.id.clOver)

    val homeAllScore: TextView = view.findViewById(R.id.tvHomeAllScore)
    val awayAllScore: TextView = view.findViewById(R.id.tvAwayAllScore)
    val dateText: TextView = view.findViewById(R.id.tvDate)
    val contentLayout: View = view.findViewById(R.id.cl_content)
    val collectIcon: ImageView = view.findViewById(R.id.ivMatchCollect)
    val backView: View = view.findViewById(R.id.v_back)

    fun bindMatch(
        itemData: LeagueKnockoutResponse.MatchVo, clickListener: KnockoutItemListener,
        isCompactMode: Boolean,
        context: Context, position: Int, selectedCupIds: MutableList<String>?,
        navCupRound: StageLookupCallback
    ) {
        // The back view hands this match to navCupRound. The listener is replaced on each bind so
        // a recycled row never keeps an earlier match's target.
        val navListener =
            NavCupRoundClickListener(navCupRound, itemData)
        backView.setOnClickListener(navListener)

        // A null selection, as the adapter passes for the legs of a pair, leaves the row
        // background as it is. Otherwise the row is painted highlighted or plain.
        if (selectedCupIds != null) {
            if (selectedCupIds.contains(itemData.cupRoundId)) {
                itemView.setBackgroundResource(R.drawable.edit_bg_knockout_r8)
            } else {
                itemView.setBackgroundResource(R.drawable.edit_bg_282e36_r8)
            }
        }
        // winnerTeamIds is split on commas and each entry is compared exactly with the team id:
        // "12,34" with homeTeamId "12" makes homeWin true. A null list makes both flags false.
        val homeWin = itemData.winnerTeamIds?.split(",")?.contains(itemData.homeTeamId) ?: false
        val awayWin = itemData.winnerTeamIds?.split(",")?.contains(itemData.awayTeamId) ?: false
        homeWin.apply {
            // Compact mode strips the name icons. Otherwise each team not listed as a winner gets
            // tts_jt_you on the left of its name, and a winner gets none. Both names are always
            // written, so no stale icon survives recycling.
            if (isCompactMode) {
                homeName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                awayName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                val leftDrawable = if (homeWin) 0 else R.drawable.tts_jt_you
                homeName.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, 0, 0, 0)
                val rightDrawable = if (awayWin) 0 else R.drawable.tts_jt_you
                awayName.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, 0, 0, 0)
            }
        }
        // The bookmark button is bound as football, with collectability taken from statusId.
        contentLayout.setOnClickListener(MatchRowListener(12, clickListener, itemData))
        MatchCollectUtils.bindCollectButtonSimple(
            collectIcon,
            itemData.matchId,
            itemData.bookmark,
            null,
            SportType.FOOTBALL.ballType,
            MatchCollectUtils.isCollectable(itemData.statusId, SportType.FOOTBALL),
            BookmarkSetterAlt(itemData)
        )
        DateFormatter.formatMillis(
            DateFormatter.defaultFormat,
            itemData.matchTime.toLong() * 1000,
            "HH:mm"
        )

        homeName.text = itemData.homeName
        awayName.text = itemData.awayName
        Glide.with(context).load(itemData.homeLogo).error(R.mipmap.icon_default_team).into(homeLogo)
        Glide.with(context).load(itemData.awayLogo).error(R.mipmap.icon_default_team).into(awayLogo)
        // The finished-match layout is shown on every bind whatever the statusId.
        goingLayout.visibility = View.GONE
        unstartLayout.visibility = View.GONE
        overLayout.visibility = View.VISIBLE
        // The inner let returns the when's Unit, so the elvis branch runs if either score is null.
        // For example, homeScores 2 with awayScores null shows "-" for both teams.
        itemData.homeScores?.let { homeScore ->
            itemData.awayScores?.let { awayScore ->
                if (itemData.homePenaltyScores ?: 0 > 0) {
                    homeAllScore.text = "$homeScore(${itemData.homePenaltyScores})"
                } else {
                    homeAllScore.text = "${itemData.homeScores}"
                }
                if (itemData.awayPenaltyScores ?: 0 > 0) {
                    awayAllScore.text = "${awayScore}(${itemData.awayPenaltyScores})"
                } else {
                    awayAllScore.text = "${itemData.awayScores}"
                }
                // These locals shadow the view properties, which is why the views below are
                // reached through this. A score of 1+4=5 against 1+3=4 shows home in white and
                // away in white_50. Equal totals leave both white.
                val homeAllScore = (homeScore ?: 0) + (itemData.homePenaltyScores ?: 0)
                val awayAllScore = (awayScore ?: 0) + (itemData.awayPenaltyScores ?: 0)

                when {
                    homeAllScore > awayAllScore -> {
                        this.homeAllScore.setTextColor(context.getColor(R.color.white))
                        this.awayAllScore.setTextColor(context.getColor(R.color.white_50))
                        homeName.setTextColor(context.getColor(R.color.white))
                        awayName.setTextColor(context.getColor(R.color.white_50))
                    }
                    homeAllScore < awayAllScore -> {
                        this.homeAllScore.setTextColor(context.getColor(R.color.white_50))
                        this.awayAllScore.setTextColor(context.getColor(R.color.white))
                        homeName.setTextColor(context.getColor(R.color.white_50))
                        awayName.setTextColor(context.getColor(R.color.white))
                    }
                    else -> {
                        this.homeAllScore.setTextColor(context.getColor(R.color.white))
                        this.awayAllScore.setTextColor(context.getColor(R.color.white))
                        homeName.setTextColor(context.getColor(R.color.white))
                        awayName.setTextColor(context.getColor(R.color.white))
                    }
                }
            }
        } ?: let {
            // The colours are reset here too, because a recycled row may still carry dimmed
            // colours from a decided match.
            this.homeAllScore.setTextColor(context.getColor(R.color.white))
            this.awayAllScore.setTextColor(context.getColor(R.color.white))
            homeName.setTextColor(context.getColor(R.color.white))
            awayName.setTextColor(context.getColor(R.color.white))
            homeAllScore.text = "-"
            awayAllScore.text = "-"
        }


        // The first row gets no top padding and later rows get 4dp, and every row gets 8dp below.
        // Density converts these to pixels, so density 3.0 gives 12px and 24px.
        if (position == 0) {
            dateText.setPadding(
                0, 0, 0,
                (8.0f * itemView.context.resources.displayMetrics.density).toInt()
            )
        } else {
            dateText.setPadding(
                0, (4.0f * itemView.context.resources.displayMetrics.density).toInt(), 0,
                (8.0f * itemView.context.resources.displayMetrics.density).toInt()
            )
        }

        dateText.visibility = View.GONE
    }
}
