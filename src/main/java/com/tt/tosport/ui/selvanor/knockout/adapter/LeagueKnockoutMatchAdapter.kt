/*
 * Shows knockout-bracket matches in a RecyclerView, one row per MatchVo. A row whose match has a
 * cupAwayMatch uses the pair layout, and every other row uses the single layout. PairViewHolder
 * holds two SingleViewHolders over its included layouts and binds the main match and the away
 * match through them. Highlighting depends on the shared clickCupId list of cupRoundIds:
 * refreshList(newList, newIds, isFirst) replaces the data and returns the row to scroll to, and
 * refreshList() clears the highlights. Taps on the parent and back controls go to navCupRound with
 * the match link, flagged false for parent and true for back.
 */
package com.tt.tosport.ui.selvanor.knockout.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.response.LeagueKnockoutResponse
import com.tt.tosport.util.DateUtils
import com.tt.tosport.util.DensityUtils

/**
 * list, clickCupId and isFirstRound are reassigned by refreshList. clickCupId is kept by
 * reference, so the list object passed in is the one later mutated. navCupRound's Boolean is false
 * for parent (vShowParent) taps and true for back (vBack) taps.
 */
class LeagueKnockoutMatchAdapter(private val context: Context, var list: List<LeagueKnockoutResponse.MatchVo>, var navCupRound: (LeagueKnockoutResponse.MatchLink?, Boolean) -> Unit,
                                 var clickCupId: MutableList<String?> = ArrayList(), var clickListener: (LeagueKnockoutResponse.MatchVo) -> Unit, var isFirstRound: Boolean = true) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 comes from getItemViewType for items that have a cupAwayMatch, so both methods
        // must agree on the numbering.
        if (viewType == 1) {
            return LeagueKnockoutMatchAdapter.PairViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_knockout_match_pair, parent, false)
            )
        }
        return SingleViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_knockout_match_single, parent, false)
        )
    }
    override fun getItemViewType(position: Int): Int {
        // 1: match with an away leg (pair layout), 0: single match
        return if (list[position].cupAwayMatch != null) 1 else 0
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? SingleViewHolder)?.let {
            // The position is read when the tap happens, not when the row is bound, so a moved row
            // navigates with its current item. getOrNull turns NO_POSITION (-1) into no action.
            holder.itemView.findViewById<View>(R.id.vShowParent).setOnClickListener {
                list.getOrNull(holder.bindingAdapterPosition)?.let {
                    navCupRound(it.link, false)
                }
            }
            // In single rows the parent control follows hasParent and the back control follows
            // hasChild. Pair rows decide these inside PairViewHolder instead.
            holder.itemView.findViewById<View>(R.id.vShowParent).isVisible = list[position].hasParent
            holder.vBack.isVisible = list[position].hasChild
            // A non-null clickCupId is passed here, so the whole row's background reflects the
            // highlight state.
            holder.bindItem(list[position], clickListener, isFirstRound, context, position, clickCupId, navCupRound, if (position > 0) list[position - 1] else null)
            return
        }
        (holder as? PairViewHolder)?.bindItem(list[position], clickListener, isFirstRound, context, position, clickCupId, navCupRound, if (position > 0) list[position - 1] else null)
    }

    /**
     * Used both as a top-level row and as each leg inside PairViewHolder, so bindItem must not
     * assume it owns a full row.
     */
    class SingleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivHomeTeam: ImageView = itemView.findViewById(R.id.ivHomeTeam)
        private val tvHomeName: TextView = itemView.findViewById(R.id.tvHomeName)
        private val ivAwayTeam: ImageView = itemView.findViewById(R.id.ivAwayTeam)
        private val tvAwayName: TextView = itemView.findViewById(R.id.tvAwayName)

        private val clUnStart: ConstraintLayout = itemView.findViewById(R.id.clUnStart)
        private val tvStartTime: TextView = itemView.findViewById(R.id.tvStartTime)

        private val clGoing: ConstraintLayout = itemView.findViewById(R.id.clGoing)
        private val tvGoingTime: TextView = itemView.findViewById(R.id.tvGoingTime)
        private val tvHomeScore: TextView = itemView.findViewById(R.id.tvHomeScore)
        private val tvAwayScore: TextView = itemView.findViewById(R.id.tvAwayScore)

        private val clOver: ConstraintLayout = itemView.findViewById(R.id.clOver)
        private val tvHomeAllScore: TextView = itemView.findViewById(R.id.tvHomeAllScore)
        private val tvAwayAllScore: TextView = itemView.findViewById(R.id.tvAwayAllScore)
        private val tvHomeHalfScore: TextView = itemView.findViewById(R.id.tvHomeHalfScore)
        private val tvAwayHalfScore: TextView = itemView.findViewById(R.id.tvAwayHalfScore)

        private val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        private val clContent: View = itemView.findViewById(R.id.cl_content)
        /**
         * Public because the adapter and PairViewHolder set its visibility from outside.
         */
        val vBack: View = itemView.findViewById(R.id.v_back)

        fun bindItem(
            itemData: LeagueKnockoutResponse.MatchVo,
            clickListener: (LeagueKnockoutResponse.MatchVo) -> Unit,
            isFirstRound: Boolean,
            context: Context,
            position: Int,
            clickCupId: MutableList<String?>?,
            navCupRound: (LeagueKnockoutResponse.MatchLink?, Boolean) -> Unit,
            lastData: LeagueKnockoutResponse.MatchVo?
        ) {
            // Navigation happens only while the view's visibility is VISIBLE. The true flag marks
            // a back navigation.
            vBack.setOnClickListener {
                if (it.isVisible) {
                    navCupRound(itemData.link, true)
                }
            }
            // PairViewHolder passes null here, so its legs keep their own backgrounds and the pair
            // uses vBg1/vBg2 instead. A row is highlighted when its cupRoundId is in the list.
            clickCupId?.let { ids ->
                if (ids.contains(itemData.cupRoundId)) {
                    itemView.setBackgroundResource(R.drawable.edit_bg_knockout_r8)
                } else {
                    itemView.setBackgroundResource(R.drawable.edit_bg_282e36_r8)
                }
            }
            // winnerTeamIds is a comma-separated list. "12,34" gives ["12","34"], so homeTeamId
            // "12" counts as a winner. A null winnerTeamIds makes both flags false.
            val splitHomeIds = itemData.winnerTeamIds?.split(",")
            val isHomeWinner = splitHomeIds?.contains(itemData.homeTeamId) ?: false

            val splitAwayIds = itemData.winnerTeamIds?.split(",")
            val isAwayWinner = splitAwayIds?.contains(itemData.awayTeamId) ?: false
            // First-round rows show no marker. In later rounds the marker drawable goes at the
            // start of each name whose team is not in winnerTeamIds.
            if (isFirstRound) {
                tvHomeName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                tvAwayName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                tvHomeName.setCompoundDrawablesWithIntrinsicBounds(if (isHomeWinner) 0 else R.drawable.tts_jt_you, 0, 0, 0)
                tvAwayName.setCompoundDrawablesWithIntrinsicBounds(if (isAwayWinner) 0 else R.drawable.tts_jt_you, 0, 0, 0)
            }
            clContent.setOnClickListener { clickListener(itemData) }

            val formatTime = DateUtils.formatTime(itemData.matchTime.toLong() * 1000, "HH:mm")
            tvHomeName.text = itemData.homeName
            tvAwayName.text = itemData.awayName
            // Glide shows the default team icon if a logo fails to load.
            Glide.with(context).load(itemData.homeLogo).error(R.mipmap.icon_default_team).into(ivHomeTeam)
            Glide.with(context).load(itemData.awayLogo).error(R.mipmap.icon_default_team).into(ivAwayTeam)
                    // Every bind shows only the finished-score block, whatever the match state.
                    clGoing.visibility = View.GONE
                    clUnStart.visibility = View.GONE
                    clOver.visibility = View.VISIBLE

                    // If either score is missing, both sides show "-" in plain white.
                    if (itemData.homeScores == null || itemData.awayScores == null) {
                        tvHomeAllScore.setTextColor(context.getColor(R.color.white))
                        tvAwayAllScore.setTextColor(context.getColor(R.color.white))
                        tvHomeName.setTextColor(context.getColor(R.color.white))
                        tvAwayName.setTextColor(context.getColor(R.color.white))
                        tvHomeAllScore.text = "-"
                        tvAwayAllScore.text = "-"
                    } else {
                        // Penalties are shown in brackets only when above zero. homeScores 1 with
                        // homePenaltyScores 4 gives "1(4)", and a null or 0 penalty gives "1".
                        if ((itemData.homePenaltyScores ?: 0) > 0) {
                            tvHomeAllScore.text = "${itemData.homeScores}(${itemData.homePenaltyScores})"
                        } else {
                            tvHomeAllScore.text = "${itemData.homeScores}"
                        }
                        if ((itemData.awayPenaltyScores ?: 0) > 0) {
                            tvAwayAllScore.text = "${itemData.awayScores}(${itemData.awayPenaltyScores})"
                        } else {
                            tvAwayAllScore.text = "${itemData.awayScores}"
                        }

                        // The side with the higher total of score plus penalties stays white and
                        // the other is dimmed to white_50. For example, 1+4=5 against 1+3=4 dims
                        // the away side, and equal totals leave both white.
                        if ((itemData.homeScores ?: 0) + (itemData.homePenaltyScores ?: 0) > (itemData.awayScores ?: 0) + (itemData.awayPenaltyScores ?: 0)) {
                            tvHomeAllScore.setTextColor(context.getColor(R.color.white))
                            tvAwayAllScore.setTextColor(context.getColor(R.color.white_50))
                            tvHomeName.setTextColor(context.getColor(R.color.white))
                            tvAwayName.setTextColor(context.getColor(R.color.white_50))
                        } else if ((itemData.homeScores ?: 0) + (itemData.homePenaltyScores ?: 0) < (itemData.awayScores
                                ?: 0) + (itemData.awayPenaltyScores ?: 0)
                        ) {
                            tvHomeAllScore.setTextColor(context.getColor(R.color.white_50))
                            tvAwayAllScore.setTextColor(context.getColor(R.color.white))
                            tvHomeName.setTextColor(context.getColor(R.color.white_50))
                            tvAwayName.setTextColor(context.getColor(R.color.white))
                        } else {
                            tvHomeAllScore.setTextColor(context.getColor(R.color.white))
                            tvAwayAllScore.setTextColor(context.getColor(R.color.white))
                            tvHomeName.setTextColor(context.getColor(R.color.white))
                            tvAwayName.setTextColor(context.getColor(R.color.white))
                        }
                    }


            // The first row has no top padding and other rows get 4dp. Both get 8dp at the bottom,
            // set even though the date is then hidden.
            if (position == 0) {
                tvDate.setPadding(0, 0, 0, DensityUtils.dpToPxInt(itemView.context, 8f))
            } else {
                tvDate.setPadding(0, DensityUtils.dpToPxInt(itemView.context, 4f), 0, DensityUtils.dpToPxInt(itemView.context, 8f))
            }
            tvDate.isVisible = false
        }

    }

    /**
     * Two-leg row: firstHolder binds the main match and secondHolder binds its cupAwayMatch.
     */
    class PairViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clRight: View = itemView.findViewById(R.id.clRight)
        val vBg1: View = itemView.findViewById(R.id.vBg1)
        val vBg2: View = itemView.findViewById(R.id.vBg2)
        val vShowParent: View = itemView.findViewById(R.id.vShowParent)
        val firstView: View = itemView.findViewById(R.id.includeMatch1)
        val secondView: View = itemView.findViewById(R.id.includeMatch2)
        private val firstHolder = SingleViewHolder(firstView)
        private val secondHolder = SingleViewHolder(secondView)
        fun bindItem(
            itemData: LeagueKnockoutResponse.MatchVo,
            clickListener: (LeagueKnockoutResponse.MatchVo) -> Unit,
            isFirstRound: Boolean,
            context: Context,
            position: Int,
            clickCupId: MutableList<String?>,
            navCupRound: (LeagueKnockoutResponse.MatchLink?, Boolean) -> Unit,
            lastData: LeagueKnockoutResponse.MatchVo?
        ) {
            // Each leg is highlighted separately, with the top drawable for the first leg and the
            // bottom one for the second. A resource id of 0 clears the background.
            val bg1 = if (clickCupId.contains(itemData.cupRoundId)) R.drawable.edit_bg_knockout_r8_top else 0
            val bg2 = if (clickCupId.contains(itemData.cupAwayMatch?.cupRoundId)) R.drawable.edit_bg_knockout_r8_bottom else 0
            vBg1.setBackgroundResource(bg1)
            vBg2.setBackgroundResource(bg2)
            // Keep the space of a hidden back button when the other leg shows one
            val hiddenState = if (itemData.hasChild || itemData.cupAwayMatch?.hasChild == true) View.INVISIBLE else View.GONE
            // If the first leg hasChild and the second does not, the first back control is VISIBLE
            // and the second INVISIBLE. If neither has a child, both are GONE.
            firstHolder.vBack.visibility = if (itemData.hasChild) View.VISIBLE else hiddenState
            secondHolder.vBack.visibility = if (itemData.cupAwayMatch?.hasChild == true) View.VISIBLE else hiddenState
            // Uses the first leg's link if it hasParent, otherwise the away leg's link if that
            // hasParent, otherwise null.
            vShowParent.setOnClickListener {
                navCupRound(if (itemData.hasParent) itemData.link else if (itemData.cupAwayMatch?.hasParent == true) itemData.cupAwayMatch?.link else null, false)
            }
            // The parent area is shown when either leg has a parent.
            clRight.isVisible = itemData.hasParent || itemData.cupAwayMatch?.hasParent == true
            // A null clickCupId keeps the inner holders from replacing the leg backgrounds set
            // above. The second leg is rebound only when cupAwayMatch exists, which the view type
            // already requires.
            firstHolder.bindItem(itemData, clickListener, isFirstRound, context, position, null, navCupRound, lastData)
            itemData.cupAwayMatch?.let {
                secondHolder.bindItem(it, clickListener, isFirstRound, context, position, null, navCupRound, lastData)
            }
        }
    }

    /**
     * Replaces the data and redraws everything, treating null ids as an empty list. Among rows
     * matching an id, it returns the index of the first row found in this priority order: away leg
     * with parent and child, away leg with parent, away leg with child, row with child and parent,
     * row with child, row with parent, any pair row, and otherwise the last match. Example: with
     * matches [A single hasParent, B pair whose away leg hasChild], B wins because the away-child
     * case ranks higher. It returns -1 when no row matches.
     */
    fun refreshList(newList: List<LeagueKnockoutResponse.MatchVo>, newIds: MutableList<String?>? = ArrayList(), isFirst: Boolean): Int {
        this.list = newList
        this.clickCupId = newIds ?: ArrayList()
        this.isFirstRound = isFirst
        notifyDataSetChanged()
        val results = this.list.filter {
            this.clickCupId.contains(it.cupRoundId) || this.clickCupId.contains(it.cupAwayMatch?.cupRoundId)
        }
        return if (results.isEmpty()) -1 else this.list.indexOf(results.firstOrNull { it.cupAwayMatch?.hasParent == true && it.cupAwayMatch?.hasChild == true } ?: results.firstOrNull { it.cupAwayMatch?.hasParent == true }
        ?: results.firstOrNull { it.cupAwayMatch?.hasChild == true } ?: results.firstOrNull { it.hasChild && it.hasParent } ?: results.firstOrNull { it.hasChild } ?: results.firstOrNull { it.hasParent }
        ?: results.firstOrNull { it.cupAwayMatch != null } ?: results.last())
    }

    fun refreshList() {
        if (clickCupId.isNotEmpty()) {
            // The matching rows are collected before the clear below, because after clearing
            // nothing would match.
            val results = list.filter {
                clickCupId.contains(it.cupRoundId) || clickCupId.contains(it.cupAwayMatch?.cupRoundId)
            }
            // This empties the list object given to the constructor or to refreshList, so any
            // caller still holding that list sees it emptied too.
            clickCupId.clear()
            results.forEach {
                // indexOf returns the first equal element, and only these rows are redrawn to drop
                // their highlight.
                notifyItemChanged(list.indexOf(it))
            }
        }
    }
}
