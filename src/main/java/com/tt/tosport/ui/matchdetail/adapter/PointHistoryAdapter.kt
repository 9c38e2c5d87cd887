/*
 * Lists bet history records from a Paging 3 stream. Bets with betMode 1 get a single-bet layout,
 * and every other bet gets a combo card whose leg rows can be expanded or collapsed.
 * onBindViewHolder turns status, result and settlement codes into texts, colors and backgrounds,
 * and uses AppConfig.oddsType to choose which oddsMap field to show. Expansion is tracked by betId
 * in a set the adapter owns. A listener installed on each bind toggles that set and asks for the
 * row to be rebound, and the rebind redraws the card's leg rows from scratch.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dravaren.BetViewHelper
import app.network.AppConfig
import com.tt.tosport.R
import com.tt.tosport.response.PointHistoryResponse

class PointHistoryAdapter :
    PagingDataAdapter<PointHistoryResponse.ResultX1, RecyclerView.ViewHolder>(diffCallback) {

    // 紀錄哪些 betId 展開
    private val expandedBetIds = HashSet<String>()

    /**
     * The expanded state is kept per bet, and the row's position is read from the holder when the
     * click happens. A click flips the bet's state, and notifyItemChanged rebinds the row.
     */
    private class ExpandClickListener(
        private val adapter: PointHistoryAdapter,
        private val betId: String,
        private val viewHolder: RecyclerView.ViewHolder
    ) : View.OnClickListener {
        // Runs on the main thread when the row is tapped. It reads and changes the adapter's set
        // directly, so the set is never touched from another thread here.
        override fun onClick(v: View?) {
            // The position is read at click time, not bind time, because rows can shift after
            // binding. It is NO_POSITION when the holder is no longer bound or an adapter update
            // is still pending, and then the tap is ignored.
            val current = viewHolder.bindingAdapterPosition
            if (current == RecyclerView.NO_POSITION) return
            // The toggle works through the return value of remove. If the id was present it is
            // removed (collapse). Otherwise remove returns false and the id is added (expand).
            // Tapping bet "B1" twice leaves the set as it started.
            if (!adapter.expandedBetIds.remove(betId)) adapter.expandedBetIds.add(betId)
            // Only rebinds this one row. onBindViewHolder then reads the updated set and draws the
            // card collapsed or expanded.
            adapter.notifyItemChanged(current)
        }
    }

    /**
     * getItem returns null for a slot whose page is not loaded yet.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A null item or any betMode other than 1 (for example 2 or null) gets the combo view
        // type.
        return if (item?.betMode == 1) VIEW_TYPE_SINGLE else VIEW_TYPE_COMBO
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // getItemViewType only returns the two constants below, so the else branch is reached only
        // if a new view type is added without a layout here.
        return when (viewType) {
            VIEW_TYPE_COMBO -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_point_history_combo, parent, false)
                // Passes this adapter along with the inflated combo card view.
                PointHistoryComboHolder(this, v)
            }

            VIEW_TYPE_SINGLE -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_point_history, parent, false)
                // Passes this adapter along with the inflated single-bet view.
                PointHistoryHolder(this, v)
            }

            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For an unloaded placeholder nothing is bound, and the view keeps whatever it showed
        // before.
        val item = getItem(position) ?: return
        when (holder) {
            is PointHistoryHolder -> {
                // first() throws NoSuchElementException on an empty comboList, so a single bet
                // must carry at least one combo. Only that first combo is shown.
                val combo = item.comboList.first()
                // Bet Time
                holder.betTimeText.text = String.format(
                    "${holder.itemView.context.resources.getString(R.string.bet_time)}: %s",
                    combo.betTime
                )
                // Bet Amount (stake)
                holder.betAmountText.text = item.betAmount
                // Company
                holder.companyText.text = item.companyName

                // Odds
                val oddsBase = when (AppConfig.oddsType) {
                    // oddsType 1 picks eu, 2 picks hk and 3 picks us. Any other value, including
                    // 0, falls through to fr.
                    1 -> combo.oddsMap.eu
                    2 -> combo.oddsMap.hk
                    3 -> combo.oddsMap.us
                    else -> combo.oddsMap.fr
                }
                // Shows the odds string as it is stored in oddsMap, with no formatting.
                holder.oddsText.text = oddsBase

                // Fills the bet-type label and icon from the combo. See bindComboDetails for the
                // order these calls need.
                bindComboDetails(
                    adapter = this,
                    typeLabel = holder.typeLabel,
                    typeIcon = holder.typeIcon,
                    combo = combo
                )

                // The color follows the bet-level result. 1 and 5 share color_4ee541, 2, 3 and 4
                // share color_ff4136, and 0 or any unknown code is white.
                val returnColor = when (item.result) {
                    0 -> R.color.white
                    1 -> R.color.color_4ee541
                    2, 3, 4 -> R.color.color_ff4136
                    5 -> R.color.color_4ee541
                    else -> R.color.white
                }
                // returnAmount is shown as stored, with no formatting.
                val return_ = item.returnAmount
                holder.returnText.text = return_
                // The color resource is resolved against the view's theme. A recycled row always
                // gets its color set here, so no stale color carries over.
                holder.returnText.setTextColor(
                    holder.itemView.resources.getColorStateList(
                        returnColor,
                        holder.itemView.context.theme
                    )
                )

                // A status of 0 means not started and 1 means on going. Every other value,
                // including unknown codes, is shown as complete.
                val (statusText, statusColorRes) = when (combo.status) {
                    0 -> Pair(
                        holder.itemView.resources.getString(R.string.status_not_started),
                        R.color.white_50
                    ) // 未開始
                    1 -> Pair(
                        holder.itemView.resources.getString(R.string.status_on_going),
                        R.color.oddsHint3
                    )  // 進行中
                    else -> Pair(
                        holder.itemView.resources.getString(R.string.status_complete),
                        R.color.white_50
                    )// 其他都是完成
                }
                /* 設定文字與顏色 */
                holder.statusText.apply {
                    // The status label is rewritten on every bind, so a recycled view never keeps
                    // a previous bet's state.
                    text = statusText
                    setTextColor(
                        holder.itemView.resources.getColorStateList(
                            statusColorRes, holder.itemView.context.theme
                        )
                    )
                }
                // Scores are only appended once the match has left status 0. For example, homeName
                // "A", awayName "B" and scores 2 and 1 give "A vs B (2 : 1)", while status 0 gives
                // "A vs B".
                val scored = (combo.status != 0)
                val teamVsText = if (scored) {
                    val core = "${combo.homeName} vs ${combo.awayName}"
                    val scores = " (${combo.homeScore} : ${combo.awayScore})"
                    "$core$scores"
                } else {
                    "${combo.homeName} vs ${combo.awayName}"
                }
                holder.teamVsText.text = teamVsText
                // settleStatus is nullable. Null is treated like any value other than 1.
                val settleStatus = item.settleStatus
                // When the bet is settling (settleStatus 1), the helper draws the orange badge and
                // returns true, and the per-result badge below is skipped.
                if (!bindSettleStatus(this, holder.settleText, settleStatus)) {
                    // The size is reset to 10 because a recycled view may still have 12 from the
                    // settling badge.
                    holder.settleText.textSize = 10f
                    // Maps the leg result: 1 W, 2 L, 3 Void, 4 HL, 5 HW. Any other code gives
                    // empty text and no background.
                    val (resultText: String, resultRes: Int?) = when (combo.result) {
                        1 -> "W" to R.drawable.point_header_green_match_status
                        2 -> "L" to R.drawable.point_header_red_match_status
                        3 -> "Void" to R.drawable.point_header_grey_match_status
                        4 -> "HL" to R.drawable.point_header_red_match_status
                        5 -> "HW" to R.drawable.point_header_green_match_status
                        else -> "" to null
                    }
                    // Sets the result text for this leg.
                    holder.settleText.text = resultText
                    // A null resource means an unknown result code. The background is cleared so a
                    // recycled view drops the previous bet's badge.
                    if (resultRes != null) {
                        // resultRes has been checked for null just above.
                        holder.settleText.setBackgroundResource(resultRes!!)
                    } else {
                        // Clears the badge background for unknown result codes.
                        holder.settleText.background = null
                    }
                }
            }

            is PointHistoryComboHolder -> {
                // Bets never expanded are not in the set, so every row starts collapsed.
                val isExpanded = item.betId in expandedBetIds
                // The card holds one container for the leg rows, and that container is refilled on
                // every bind.
                val container = holder.container
                // Context used to inflate the leg rows below.
                val ctx = holder.itemView.context

                // Fills str_bet_combo_value with xvalue and yvalue as strings, in that order.
                val totalOddsText = String.format(holder.itemView.resources.getString(R.string.str_bet_combo_value), item.xvalue.toString(), item.yvalue.toString())
                // Shows the combo summary in the card header.
                holder.summaryText.text = totalOddsText

                // Uses the same settling check as single bets.
                val settleStatus = item.settleStatus
                // The header badge is drawn from item.result only when the bet is not settling.
                if (!bindSettleStatus(this, holder.statusText, settleStatus)) {
                    // Only results 1 to 3 get a header badge. 4, 5 and any other code leave the
                    // text empty with no background, even though the leg badges have HL and HW.
                    when (item.result) {
                        // Result 1 shows "Win" on the green header shape.
                        1 -> {
                            holder.statusText.text = "Win"
                            holder.statusText.setBackgroundResource(R.drawable.point_header_green_rectangle)
                        }
                        // Result 2 shows "Lose" on the red header shape.
                        2 -> {
                            holder.statusText.text = "Lose"
                            holder.statusText.setBackgroundResource(R.drawable.point_header_red_rectangle)
                        }
                        // Result 3 shows "Void" on the grey header shape.
                        3 -> {
                            holder.statusText.text = "Void"
                            holder.statusText.setBackgroundResource(R.drawable.point_header_grey_rectangle)
                        }
                        else -> {
                            // Clearing both the text and the background keeps a recycled card from
                            // showing an old badge.
                            holder.statusText.text = ""
                            holder.statusText.background = null
                        }
                    }
                }

                // The holder is reused across bets and across expand toggles. Without this, each
                // rebind would append more leg rows to the ones already there.
                container.removeAllViews()

                // isExpanded was read from expandedBetIds at the top of this branch.
                if (isExpanded) {
                    // The header icon shows the collapse graphic while the legs are listed.
                    holder.expandView.setBackgroundResource(R.drawable.svg_point_collapse)

                    // 展開時：展開全部 child item（split 一張一張）
                    for (combo in item.comboList) {
                        // A combo counts as last when it is == to the list's final element. That
                        // combo gets the separate last-row layout.
                        val isLast = (combo == item.comboList.last())
                        // Inflated with attachToRoot false, so each row is added by the addView
                        // call at the end of the loop.
                        val v = if (isLast) {
                            LayoutInflater.from(ctx).inflate(R.layout.item_point_history_combo_list_last, container, false)
                        } else
                        {
                            LayoutInflater.from(ctx).inflate(R.layout.item_point_history_combo_list, container, false)
                        }
                        // findViewById returns null when a layout lacks that id. Several of the
                        // lookups below are guarded with null checks so either row layout may omit
                        // those views.
                        val teamVsText = v.findViewById<TextView>(R.id.teamVS)
                        val statusText = v.findViewById<TextView>(R.id.txtStatus)
                        val oddAmoutText = v.findViewById<TextView>(R.id.txtOddAmount)
                        val teamBetText = v.findViewById<TextView>(R.id.txtTeamBet)
                        val iconView = v.findViewById<ImageView>(R.id.ivType)
                        val matchStatusText = v.findViewById<TextView>(R.id.txtMatchStatus)
                        val betTime = v.findViewById<TextView>(R.id.txtDateTime)
                        val bettingAmount = v.findViewById<TextView>(R.id.txtBetAmount)
                        val oddAmount = v.findViewById<TextView>(R.id.txtOddsAmount)
                        val earnAmonut = v.findViewById<TextView>(R.id.txtBalance)
                        val oddText = v.findViewById<TextView>(R.id.txtOdd)
                        val textCompanyName = v.findViewById<TextView>(R.id.tvCompany)
                        // Each leg shows its own company name, not the bet-level one.
                        textCompanyName.text = combo.companyName

                        // This label goes with oddAmoutText, which shows the bet-level odds below.
                        oddText?.text = holder.itemView.context.resources.getString(R.string.str_bet_total_odds)
                        // The stake is the bet-level amount and is repeated on every leg row.
                        if (bettingAmount != null) {
                            bettingAmount.text = item.betAmount
                        }
                        if (betTime != null) {
                            // Example: if bet_time is "Bet Time" and betTime is "10:00", the text
                            // is "Bet Time: 10:00".
                            betTime.text = String.format(
                                "${holder.itemView.context.resources.getString(R.string.bet_time)}: %s",
                                combo.betTime
                            )
                        }

                        // Leg odds are read from the combo's own oddsMap, using the same oddsType
                        // rule as single bets.
                        if (oddAmount != null) {
                            // Odds
                            val oddsBase = when (AppConfig.oddsType) {
                                1 -> combo.oddsMap.eu
                                2 -> combo.oddsMap.hk
                                3 -> combo.oddsMap.us
                                else -> combo.oddsMap.fr
                            }

                            // The leg odds get an "@" prefix. If str_bet_odds is "Odds" and
                            // oddsBase is "1.85", the text is "Odds: @1.85".
                            oddAmount.text = String.format(
                                "${holder.itemView.context.resources.getString(R.string.str_bet_odds)}: " + "@%s",
                                oddsBase
                            )
                        }
                        // Uses the same status rule as the single-bet row: 0 not started, 1 on
                        // going, anything else complete.
                        val (statusText1, statusColorRes) = when (combo.status) {
                            0 -> Pair(
                                holder.itemView.resources.getString(R.string.status_not_started),
                                R.color.white_50
                            ) // 未開始
                            1 -> Pair(
                                holder.itemView.resources.getString(R.string.status_on_going),
                                R.color.oddsHint3
                            ) // 進行中
                            else -> Pair(
                                holder.itemView.resources.getString(R.string.status_complete),
                                R.color.white_50
                            ) // 其他都是完成
                        }
                        /* 設定文字與顏色 */
                        statusText.apply {
                            // Sets this leg's status label and its color.
                            text = statusText1
                            setTextColor(
                                holder.itemView.resources.getColorStateList(
                                    statusColorRes, holder.itemView.context.theme
                                )
                            )
                        }
                        // Reads item.oddsMap, the whole bet's odds, so every leg row shows the
                        // same value here.
                        if (oddAmoutText != null) {
                            val oddsReturn = when (AppConfig.oddsType) {
                                1 -> item.oddsMap.eu
                                2 -> item.oddsMap.hk
                                3 -> item.oddsMap.us
                                else -> item.oddsMap.fr
                            }
                            oddAmoutText.text = oddsReturn
                        }
                        // Arguments after the named adapter are positional, so their order must
                        // match the helper's parameter list.
                        bindComboDetails(
                            adapter = this,
                            teamBetText,
                            iconView,
                            combo
                        )

                        // Same score rule as single bets. The score suffix is built in every case
                        // but only appended once status is not 0.
                        val scored = (combo.status != 0)
                        var teamVsText1 = "${combo.homeName} vs ${combo.awayName}"
                        val scores = " (${combo.homeScore} : ${combo.awayScore})"
                        if (scored)
                            teamVsText1 = "$teamVsText1$scores"
                        teamVsText.text = teamVsText1
                        // Each leg has its own W, L, Void, HL or HW badge, using the same mapping
                        // as single bets.
                        val (resultText: String, resultRes: Int?) = when (combo.result) {
                            1 -> "W" to R.drawable.point_header_green_match_status
                            2 -> "L" to R.drawable.point_header_red_match_status
                            3 -> "Void" to R.drawable.point_header_grey_match_status
                            4 -> "HL" to R.drawable.point_header_red_match_status
                            5 -> "HW" to R.drawable.point_header_green_match_status
                            else -> "" to null
                        }
                        // Sets the leg's result text.
                        matchStatusText.text = resultText
                        // For unknown result codes the background is cleared, so the leg row shows
                        // no badge.
                        if (resultRes != null) {
                            matchStatusText.setBackgroundResource(resultRes!!)
                        } else {
                            matchStatusText.background = null
                        }
                        // The return color comes from the bet-level result, so every leg row gets
                        // the same color.
                        val returnColor = when (item.result) {
                            0 -> R.color.white
                            1 -> R.color.color_4ee541
                            2, 3, 4 -> R.color.color_ff4136
                            5 -> R.color.color_4ee541
                            else -> R.color.white
                        }
                        // The return amount is the bet-level value and is repeated on every leg
                        // row.
                        if (earnAmonut != null) {
                            earnAmonut.text = item.returnAmount
                            earnAmonut.setTextColor(
                                holder.itemView.resources.getColorStateList(
                                    returnColor,
                                    holder.itemView.context.theme
                                )
                            )
                        }
                        // Legs are appended in comboList order.
                        container.addView(v)
                    }
                } else {
                    // When collapsed, the header shows the expand graphic.
                    holder.expandView.setBackgroundResource(R.drawable.svg_point_expand)

                    // 收合時：只顯示第一筆
                    val first: PointHistoryResponse.Combo1? = item.comboList.firstOrNull()
                    // With an empty comboList, nothing is added and the card shows only its header
                    // and summary.
                    first?.let { combo ->
                        val v = LayoutInflater.from(ctx)
                            .inflate(R.layout.item_point_history_combo_list_first, container, false)
                        // All views come from the first-row layout, and most are used below
                        // without null checks. That layout must therefore contain every one of
                        // these ids.
                        val teamVsText = v.findViewById<TextView>(R.id.teamVS)
                        val statusText = v.findViewById<TextView>(R.id.txtStatus)
                        val oddAmoutText = v.findViewById<TextView>(R.id.txtOddAmount)
                        val teamBetText = v.findViewById<TextView>(R.id.txtTeamBet)
                        val iconView = v.findViewById<ImageView>(R.id.ivType)
                        val matchStatusText = v.findViewById<TextView>(R.id.txtMatchStatus)
                        val betTime = v.findViewById<TextView>(R.id.txtDateTime)
                        val bettingAmount = v.findViewById<TextView>(R.id.txtBetAmount)
                        val oddAmount = v.findViewById<TextView>(R.id.txtOddsAmount)
                        val earnAmonut = v.findViewById<TextView>(R.id.txtBalance)
                        val oddText = v.findViewById<TextView>(R.id.txtOdd)

                        val textCompanyName = v.findViewById<TextView>(R.id.tvCompany)
                        // The first leg shows its own company name.
                        textCompanyName.text = combo.companyName

                        // Labels the bet-level odds shown in oddAmoutText.
                        oddText.text = holder.itemView.context.resources.getString(R.string.str_bet_total_odds)
                        if (bettingAmount != null) {
                            // The stake is the bet-level amount.
                            bettingAmount.text = item.betAmount
                        }

                        // Uses the same bet-time format as the expanded rows.
                        betTime.text = String.format(
                            "${holder.itemView.context.resources.getString(R.string.bet_time)}: %s",
                            combo.betTime
                        )

                        // Odds
                        val oddsBase = when (AppConfig.oddsType) {
                            1 -> combo.oddsMap.eu
                            2 -> combo.oddsMap.hk
                            3 -> combo.oddsMap.us
                            else -> combo.oddsMap.fr
                        }

                        // Shows the first leg's odds with the "@" prefix.
                        oddAmount.text = String.format(
                            "${holder.itemView.context.resources.getString(R.string.str_bet_odds)}: " + "@%s",
                            oddsBase
                        )
                        earnAmonut.text = item.returnAmount

                        // Uses the same status rule as the expanded rows.
                        val (statusText1, statusColorRes) = when (combo.status) {
                            0 -> Pair(
                                holder.itemView.resources.getString(R.string.status_not_started),
                                R.color.white_50
                            ) // 未開始
                            1 -> Pair(
                                holder.itemView.resources.getString(R.string.status_on_going),
                                R.color.oddsHint3
                            )  // 進行中
                            else -> Pair(
                                holder.itemView.resources.getString(R.string.status_complete),
                                R.color.white_50
                            ) // 其他都是完成
                        }
                        /* 設定文字與顏色 */
                        statusText.apply {
                            // Sets the first leg's status label and its color.
                            text = statusText1
                            setTextColor(
                                holder.itemView.resources.getColorStateList(
                                    statusColorRes, holder.itemView.context.theme
                                )
                            )
                        }
                        // Bet-level odds, matching the total odds label set above.
                        val oddsReturn = when (AppConfig.oddsType) {
                            1 -> item.oddsMap.eu
                            2 -> item.oddsMap.hk
                            3 -> item.oddsMap.us
                            else -> item.oddsMap.fr
                        }
                        oddAmoutText.text = oddsReturn
                        // Fills the first leg's bet-type label and icon.
                        bindComboDetails(
                            adapter = this,
                            teamBetText,
                            iconView,
                            combo
                        )

                        // Scores are appended only once the match has left status 0.
                        val scored = (combo.status != 0)
                        val teamVsText1 = "${combo.homeName} vs ${combo.awayName}"
                        val scores = " (${combo.homeScore} : ${combo.awayScore})"
                        teamVsText.text =
                            if (scored) "$teamVsText1$scores" else teamVsText1
                        // The first leg uses the same result badge mapping as the expanded rows.
                        val (resultText: String, resultRes: Int?) = when (combo.result) {
                            1 -> "W" to R.drawable.point_header_green_match_status
                            2 -> "L" to R.drawable.point_header_red_match_status
                            3 -> "Void" to R.drawable.point_header_grey_match_status
                            4 -> "HL" to R.drawable.point_header_red_match_status
                            5 -> "HW" to R.drawable.point_header_green_match_status
                            else -> "" to null
                        }
                        // Sets the first leg's result text.
                        matchStatusText.text = resultText
                        // For unknown result codes the background is cleared.
                        if (resultRes != null) {
                            matchStatusText.setBackgroundResource(resultRes!!)
                        } else {
                            matchStatusText.background = null
                        }
                        // The return color comes from the bet-level result.
                        val returnColor = when (item.result) {
                            0 -> R.color.white
                            1 -> R.color.color_4ee541
                            2, 3, 4 -> R.color.color_ff4136
                            5 -> R.color.color_4ee541
                            else -> R.color.white
                        }
                        earnAmonut.text = item.returnAmount
                        // Sets the return color using the view's theme.
                        earnAmonut.setTextColor(
                            holder.itemView.resources.getColorStateList(
                                returnColor,
                                holder.itemView.context.theme
                            )
                        )
                        // When collapsed, this is the only row in the container.
                        container.addView(v)
                    }

                }
                // The listener is replaced on every bind, so it always holds the bet this bind
                // drew.
                holder.itemView.setOnClickListener(
                    ExpandClickListener(
                        this,
                        item.betId,
                        holder
                    )
                )
            }
        }
    }

    companion object {
        /**
         * One diff callback instance is shared by every adapter instance.
         */
        private val diffCallback = PointHistoryDiffCallback()

        /**
         * Builds the bet-type title in typeLabel in three steps, and the order matters.
         * setOddsTypeText runs first and its text is saved. bindBetTypeLabel then writes to the
         * same view. Finally both texts are passed to formatBetHistoryTitle and the result
         * replaces the label.
         */
        private fun bindComboDetails(
            adapter: PointHistoryAdapter,
            typeLabel: TextView,
            typeIcon: ImageView,
            combo: PointHistoryResponse.Combo1
        ) {
            BetViewHelper.setOddsTypeText(
                    typeLabel,
                    combo.oddsType,
                    combo.sportsType,
                    combo.oddsTypeDisplayName
                )
            // The text must be captured before bindBetTypeLabel runs, because that call writes to
            // the same TextView and the first text would otherwise be lost.
            val oddsType = typeLabel.text.toString()

            BetViewHelper.bindBetTypeLabel(
                    typeLabel = typeLabel,
                    typeIcon = typeIcon,
                    sportsType = combo.sportsType,
                    oddsType = combo.oddsType,
                    teamNo = combo.teamBetSide,
                    newTeamBetSide = combo.newTeamBetSide,
                    homeName = combo.homeName,
                    awayName = combo.awayName,
                    apiSelectionLabel = combo.selectionLabel
                )
            // This is whatever bindBetTypeLabel left in the label, read before it is replaced.
            val betTypeInfo = typeLabel.text
            val fullName = formatBetHistoryTitle(oddsType, betTypeInfo)
            // The combined title replaces the label, so the final text depends on both earlier
            // calls.
            typeLabel.text = fullName
        }

        /**
         * Returns true and draws the settling badge only when settleStatus is exactly 1. Null and
         * every other value return false with the view untouched, so the caller then draws its own
         * result badge.
         */
        private fun bindSettleStatus(
            adapter: PointHistoryAdapter,
            settleText: TextView,
            settleStatus: Int?
        ): Boolean {
            settleText.run {
                // run is inline, so this return leaves bindSettleStatus itself, not just the
                // lambda.
                if (settleStatus != 1) return false
                // The badge text comes from status_settling.
                text = resources.getString(R.string.status_settling)
                setTextColor(
                    resources.getColorStateList(
                        R.color.white, context.theme
                    )
                )
                // Sets size 12 and centered text. The single-bet path resets the size to 10 when
                // it draws a result badge instead.
                textSize = 12f
                gravity = Gravity.CENTER
                // The orange shape marks a settling bet.
                setBackgroundResource(R.drawable.point_header_orange_rectangle)
                return true
            }
        }

        /**
         * The values returned by getItemViewType and matched in onCreateViewHolder. They must stay
         * distinct.
         */
        private const val VIEW_TYPE_SINGLE = 1
        private const val VIEW_TYPE_COMBO = 2
    }
}
