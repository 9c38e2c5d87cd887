/*
 * Shows a paged list of bet history entries in a RecyclerView, using a single-bet row or an
 * expandable combo row for each entry. Paging supplies items through getItem, DiffUtil matches
 * them by betId, and getItemViewType picks the layout that onCreateViewHolder inflates before
 * onBindViewHolder fills it. Combo rows share the adapter's expandedState set with their click
 * listener. A tap flips the bet's id in that set and calls notifyItemChanged, and the rebind
 * rebuilds the child views as either the full leg list or just the first leg. Odds text in both
 * row kinds follows the global AppConfig.oddsType, read at bind time.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.annotation.SuppressLint
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.PointHistoryResponse
import com.tt.tosport.ui.matchdetail.bet.BetUtils
import app.network.AppConfig

/**
 * Paging adapter over PointHistoryResponse.ResultX1 items; an item can be null while its page is
 * still loading, and both getItemViewType and onBindViewHolder accept that.
 */
class OddsPointPagingAdapter : PagingDataAdapter<PointHistoryResponse.ResultX1, RecyclerView.ViewHolder>(
    DIFF_CALLBACK) {
    /**
     * Expanded combo rows, kept by betId, so a flag stays with its bet when items are inserted or
     * removed above it.
     */
    private val expandedState = HashSet<String>()
    /**
     * Holds the diff rules and the two view type ids that getItemViewType returns.
     */
    companion object{
        // PagingDataAdapter uses these rules to work out minimal updates when a new PagingData
        // arrives.
        val DIFF_CALLBACK: DiffUtil.ItemCallback<PointHistoryResponse.ResultX1>  = object: DiffUtil.ItemCallback<PointHistoryResponse.ResultX1>() {
            // Identity is the betId alone, so a refreshed entry with the same betId is treated as
            // the same row and updated in place rather than removed and reinserted.
            override fun areItemsTheSame(
                oldItem: PointHistoryResponse.ResultX1,
                newItem: PointHistoryResponse.ResultX1,
            ): Boolean {
                return oldItem.betId == newItem.betId
            }

            // Only called for pairs already matched by betId; any difference reported by equals
            // makes that row rebind.
            override fun areContentsTheSame(
                oldItem: PointHistoryResponse.ResultX1,
                newItem: PointHistoryResponse.ResultX1,
            ): Boolean {
                return oldItem == newItem
            }
        }

        // The two ids only need to be distinct, but onCreateViewHolder and getItemViewType must
        // agree on them.
        const val VIEW_TYPE_SINGLE = 1
        const val VIEW_TYPE_COMBO = 2
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the view itself; any id other
     * than the two constants throws, and getItemViewType as written returns only those two.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SINGLE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_point_history, parent, false)
                ViewHolderSingle(view)
            }
            VIEW_TYPE_COMBO -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_point_history_combo, parent, false)
                ViewHolderCombo(view)
            }
            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
    }

    /**
     * Null items are skipped, so a recycled holder keeps whatever it last showed until the real
     * item arrives and is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let { result ->
            when (holder) {
                is ViewHolderSingle -> holder.bindItems(result)
                is ViewHolderCombo -> {
                    // Expansion is looked up by betId rather than by position, e.g. a bet expanded
                    // at position 3 stays expanded after a new page shifts it to position 5.
                    val isExpanded = result.betId in expandedState
                    holder.bindItems(result, isExpanded)
                    // The listener flips this bind's bet and reads the row's current position
                    // when tapped.
                    holder.itemView.setOnClickListener {
                        // bindingAdapterPosition is NO_POSITION while the holder is being removed
                        // or its adapter position is not yet known, and the tap is then ignored.
                        val current = holder.bindingAdapterPosition
                        if (current == RecyclerView.NO_POSITION) return@setOnClickListener
                        // remove returns false when the id was absent, so this one line toggles
                        // the state: a collapsed bet is added and an expanded one removed.
                        if (!expandedState.remove(result.betId)) expandedState.add(result.betId)
                        // The transition has to start before notifyItemChanged so that the layout
                        // change caused by the rebind is captured and animated.
                        TransitionManager.beginDelayedTransition(holder.itemView as ViewGroup, AutoTransition())
                        // Makes onBindViewHolder run for this row, which reads the updated
                        // expandedState and rebuilds the children.
                        notifyItemChanged(current)
                    }
                }
            }
        }
    }

    /**
     * betMode 1 maps to the single layout; every other value, including a null item, maps to the
     * combo layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return when (item?.betMode) {
            1 -> VIEW_TYPE_SINGLE
            else -> VIEW_TYPE_COMBO
        }
    }

    /**
     * Looks up the row's views once, when the holder is created; bindItems overwrites each of them
     * on every bind.
     */
    inner class ViewHolderSingle(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val txtDateTime: TextView = itemView.findViewById(R.id.txtDateTime)
        private val tvCompany: TextView = itemView.findViewById(R.id.tvCompany)
        private val tvOddsType: TextView = itemView.findViewById(R.id.tvOddsType)
        private val txtTeamBet: TextView = itemView.findViewById(R.id.txtTeamBet)
        private val ivType: ImageView = itemView.findViewById(R.id.ivType)
        private val teamVS: TextView = itemView.findViewById(R.id.teamVS)
        private val txtStatus: TextView = itemView.findViewById(R.id.txtStatus)
        private val txtBetAmount: TextView = itemView.findViewById(R.id.txtBetAmount)
        private val txtOddAmount: TextView = itemView.findViewById(R.id.txtOddAmount)
        private val txtBalance: TextView = itemView.findViewById(R.id.txtBalance)
        private val txtMatchStatus: TextView = itemView.findViewById(R.id.txtMatchStatus)

        /**
         * Takes match data from the first comboList entry only, so a single row needs comboList to
         * hold at least one entry; amounts and the overall result come from resultX itself.
         */
        @SuppressLint("SetTextI18n")
        fun bindItems(resultX: PointHistoryResponse.ResultX1) {
            val combo = resultX.comboList[0]
            // The bet_time string gets ": %s" appended, and betTime fills that placeholder.
            txtDateTime.text =
                String.format(itemView.context.resources.getString(R.string.bet_time) + ": %s", combo.betTime)
            txtBetAmount.text = resultX.betAmount
            tvCompany.text = resultX.companyName
            // AppConfig.oddsType picks the odds format at bind time; 1, 2 and 3 choose eu, hk and
            // us, and any other value falls back to fr. Rows already on screen keep the old format
            // until rebound.
            txtOddAmount.text = when (AppConfig.oddsType) {
                1 -> {
                    combo.oddsMap.eu
                }
                2 -> {
                    combo.oddsMap.hk
                }
                3 -> {
                    combo.oddsMap.us
                }
                else -> {
                    combo.oddsMap.fr
                }
            }
            // BetUtils fills the odds type label, the bet side text and the side icon from the
            // leg's sport, odds type and team fields.
            BetUtils.oddType(tvOddsType, combo.oddsType, combo.sportsType)
            BetUtils.betSide(txtTeamBet, ivType, combo.sportsType, combo.oddsType, combo.teamBetSide, combo.newTeamBetSide, combo.homeName, combo.awayName)

            // Result codes 1 and 5 give color_4ee541, codes 2 to 4 give color_ff4136, and anything
            // else gives white; e.g. result 4 paints the returned amount in color_ff4136.
            val balanceColorRes: Int = when (resultX.result) {
                1 -> {
                    R.color.color_4ee541
                }
                2, 3, 4 -> {
                    R.color.color_ff4136
                }
                5 -> {
                    R.color.color_4ee541
                }
                else -> {
                    R.color.white
                }
            }
            txtBalance.text = resultX.returnAmount
            // getColorStateList is given the context theme, so colour resources that depend on the
            // theme resolve correctly.
            txtBalance.setTextColor(
                itemView.resources.getColorStateList(
                    balanceColorRes,
                    itemView.context.theme)
            )

            // Status 0 maps to not started and 1 to on going; every other value counts as
            // complete, and only on going uses oddsHint3.
            val (headerStatus, statusColorRes) = when (combo.status){
                0 -> Pair(itemView.resources.getString(R.string.status_not_started), R.color.white_50)
                1 -> Pair(itemView.resources.getString(R.string.status_on_going), R.color.oddsHint3)
                else -> Pair(itemView.resources.getString(R.string.status_complete), R.color.white_50)
            }
            txtStatus.text = headerStatus
            txtStatus.setTextColor(
                itemView.resources.getColorStateList(
                    statusColorRes,
                    itemView.context.theme)
            )

            // The score shows only once the match has left status 0, e.g. home A and away B with
            // scores 2 and 1 give "A vs B (2 : 1)" at status 1, but "A vs B" at status 0.
            val statusView = combo.status != 0
            var statement = combo.homeName + " vs " + combo.awayName
            var score = " (" + combo.homeScore + " : " + combo.awayScore + ")"
            teamVS.text = if (statusView) statement + score else statement

            // Leg result codes 1 to 5 map to W, L, Void, HL and HW, each with its own badge; this
            // row uses the gradient badges for HL and HW.
            val (footerStatus, resImg) = when (combo.result) {
                1 -> Pair("W", com.tt.tosport.R.drawable.point_header_green_match_status)
                2 -> Pair("L", com.tt.tosport.R.drawable.point_header_red_match_status)
                3 -> Pair("Void", com.tt.tosport.R.drawable.point_header_grey_match_status)
                4 -> Pair("HL", com.tt.tosport.R.drawable.point_header_gradient_red_match_status)
                5 -> Pair("HW", com.tt.tosport.R.drawable.point_header_gradient_green_match_status)
                else -> Pair("", null)
            }
            txtMatchStatus.text = footerStatus
            // Clearing the background in the else branch stops a recycled holder from keeping the
            // previous row's badge behind empty text.
            if (resImg != null) {
                txtMatchStatus.setBackgroundResource(resImg)
            }else{
                txtMatchStatus.background = null
            }
        }
    }

    /**
     * Header views are looked up once, while the leg views inside containerChildren are inflated
     * fresh on every bind.
     */
    inner class ViewHolderCombo(itemView: View): RecyclerView.ViewHolder(itemView){
        private val containerChildren: ViewGroup = itemView.findViewById(R.id.containerComboChildren)
        private val txtStatus = itemView.findViewById<TextView>(R.id.txtStatus)
        private val txtValue = itemView.findViewById<TextView>(R.id.txtValue)
        private val imgArrow = itemView.findViewById<ImageView>(R.id.imgArrow)

        /**
         * Fills the header from bet-level fields, then rebuilds the leg list: every leg while
         * isExpanded is true, otherwise only the first leg in a compact layout.
         */
        @SuppressLint("SetTextI18n")
        fun bindItems(
            resultX: PointHistoryResponse.ResultX1,
            isExpanded: Boolean,
        ) {
            val context = itemView.context
            // xvalue and yvalue are turned into strings and passed as the two format arguments of
            // str_bet_combo_value.
            txtValue.text = String.format(itemView.resources.getString(R.string.str_bet_combo_value), resultX.xvalue.toString(), resultX.yvalue.toString())
            // Any result outside 1 to 3 clears the status text and background, so a recycled
            // holder never keeps the last row's outcome.
            when(resultX.result){
                1 -> {
                    txtStatus.text = "Win"
                    txtStatus.setBackgroundResource(com.tt.tosport.R.drawable.point_header_green_rectangle)
                }
                2 -> {
                    txtStatus.text = "Lose"
                    txtStatus.setBackgroundResource(com.tt.tosport.R.drawable.point_header_red_rectangle)
                }
                3 -> {
                    txtStatus.text = "Void"
                    txtStatus.setBackgroundResource(com.tt.tosport.R.drawable.point_header_grey_rectangle)
                }
                else -> {
                    txtStatus.text = ""
                    txtStatus.background = null
                }
            }

            // Binding runs again on every toggle and every recycle, so old children are removed
            // first; otherwise each rebind would append another set of legs.
            containerChildren.removeAllViews()
            if (isExpanded) {
                // The arrow shows the collapse icon while expanded and the expand icon while
                // collapsed.
                imgArrow.setBackgroundResource(com.tt.tosport.R.drawable.svg_point_collapse)

                for (combo in resultX.comboList) {
                    // An entry that compares equal to the list's last element gets the closing
                    // layout and the others get the middle layout, e.g. three distinct legs give
                    // middle, middle, last.
                    val view: View = if (combo == resultX.comboList.last()) {
                        LayoutInflater.from(context).inflate(R.layout.item_point_history_combo_list_last, containerChildren, false)
                    } else {
                        LayoutInflater.from(context).inflate(R.layout.item_point_history_combo_list, containerChildren, false)
                    }

                    // These lookups run on the newly inflated child rather than on itemView, so
                    // each leg fills its own views.
                    val teamVS = view.findViewById<TextView>(R.id.teamVS)
                    val txtStatus = view.findViewById<TextView>(R.id.txtStatus)
                    val txtOddAmount = view.findViewById<TextView>(R.id.txtOddAmount)
                    val txtTeamBet = view.findViewById<TextView>(R.id.txtTeamBet)
                    val ivType = view.findViewById<ImageView>(R.id.ivType)
                    val tvOddsType = view.findViewById<TextView>(R.id.tvOddsType)
                    val txtMatchStatus = view.findViewById<TextView>(R.id.txtMatchStatus)
                    // Bet Slip Group
                    val txtDateTime = view.findViewById<TextView>(R.id.txtDateTime)
                    val txtBetAmount = view.findViewById<TextView>(R.id.txtBetAmount)
                    val txtOddsAmount = view.findViewById<TextView>(R.id.txtOddsAmount)
                    val txtBalance = view.findViewById<TextView>(R.id.txtBalance)
                    val txtOdd = view.findViewById<TextView>(R.id.txtOdd)
                    val tvCompany = view.findViewById<TextView>(R.id.tvCompany)

                    tvCompany.text = combo.companyName
                    // Views written with ?. may be missing from one of the two leg layouts;
                    // findViewById then returns null and the write is skipped.
                    txtOdd?.text = itemView.context.resources.getString(R.string.str_bet_total_odds)
                    txtBetAmount?.text = resultX.betAmount
                    txtDateTime?.text = String.format(itemView.context.resources.getString(R.string.bet_time) + ": %s", combo.betTime)
                    // Each leg shows its own price after an @, in the format picked by
                    // AppConfig.oddsType; e.g. oddsType 2 gives the str_bet_odds label, then ":
                    // @", then combo.oddsMap.hk.
                    txtOddsAmount?.text = String.format(itemView.context.resources.getString(R.string.str_bet_odds) + ": @%s", when (AppConfig.oddsType) {
                        1 -> {
                            combo.oddsMap.eu
                        }
                        2 -> {
                            combo.oddsMap.hk
                        }
                        3 -> {
                            combo.oddsMap.us
                        }
                        else -> {
                            combo.oddsMap.fr
                        }
                    })

                    val (headerStatus2, statusColorRes2) = when (combo.status){
                        0 -> Pair(itemView.resources.getString(R.string.status_not_started), R.color.white_50)
                        1 -> Pair(itemView.resources.getString(R.string.status_on_going), R.color.oddsHint3)
                        else -> Pair(itemView.resources.getString(R.string.status_complete), R.color.white_50)
                    }
                    txtStatus.text = headerStatus2
                    txtStatus.setTextColor(
                        itemView.resources.getColorStateList(
                            statusColorRes2,
                            itemView.context.theme)
                    )

                    // Unlike the leg's own price above, this field shows the whole bet's oddsMap
                    // under the str_bet_total_odds label, so every leg repeats the same total.
                    txtOddAmount?.text = when (AppConfig.oddsType) {
                        1 -> {
                            resultX.oddsMap.eu
                        }
                        2 -> {
                            resultX.oddsMap.hk
                        }
                        3 -> {
                            resultX.oddsMap.us
                        }
                        else -> {
                            resultX.oddsMap.fr
                        }
                    }

                    BetUtils.oddType(tvOddsType, combo.oddsType, combo.sportsType)
                    BetUtils.betSide(txtTeamBet, ivType, combo.sportsType, combo.oddsType, combo.teamBetSide, combo.newTeamBetSide, combo.homeName, combo.awayName)

                    val statusView = combo.status != 0
                    var statement = combo.homeName + " vs " + combo.awayName
                    var score = " (" + combo.homeScore + " : " + combo.awayScore + ")"
                    teamVS.text = if (statusView) statement + score else statement

                    // Uses the same leg result mapping as the single row, except that HL and HW
                    // use the plain red and green badges.
                    val (footerStatus2, resImg2) = when (combo.result) {
                        1 -> Pair("W", com.tt.tosport.R.drawable.point_header_green_match_status)
                        2 -> Pair("L", com.tt.tosport.R.drawable.point_header_red_match_status)
                        3 -> Pair("Void", com.tt.tosport.R.drawable.point_header_grey_match_status)
                        4 -> Pair("HL", com.tt.tosport.R.drawable.point_header_red_match_status)
                        5 -> Pair("HW", com.tt.tosport.R.drawable.point_header_green_match_status)
                        else -> Pair("", null)
                    }
                    txtMatchStatus.text = footerStatus2
                    if (resImg2 != null) {
                        txtMatchStatus.setBackgroundResource(resImg2)
                    }else{
                        txtMatchStatus.background = null
                    }

                    // The colour comes from the bet's result rather than the leg's, so every leg
                    // shows the same returnAmount in the same colour.
                    val balanceColorRes: Int = when (resultX.result) {
                        1 -> {
                            R.color.color_4ee541
                        }
                        2, 3, 4 -> {
                            R.color.color_ff4136
                        }
                        5 -> {
                            R.color.color_4ee541
                        }
                        else -> {
                            R.color.white
                        }
                    }

                    txtBalance?.text = resultX.returnAmount
                    txtBalance?.setTextColor(
                        itemView.resources.getColorStateList(
                            balanceColorRes,
                            itemView.context.theme))

                    // Legs are added in comboList order, so the first leg is at the top.
                    containerChildren.addView(view)
                }
            } else {
                imgArrow.setBackgroundResource(com.tt.tosport.R.drawable.svg_point_expand)
                // A collapsed row shows only the first leg, in the _first layout; an empty
                // comboList leaves the container empty.
                resultX.comboList.firstOrNull()?.let { combo ->
                    val view = LayoutInflater.from(context).inflate(R.layout.item_point_history_combo_list_first, containerChildren, false)

                    val teamVS = view.findViewById<TextView>(R.id.teamVS)
                    val txtStatus = view.findViewById<TextView>(R.id.txtStatus)
                    val txtOddAmount = view.findViewById<TextView>(R.id.txtOddAmount)
                    val txtTeamBet = view.findViewById<TextView>(R.id.txtTeamBet)
                    val ivType = view.findViewById<ImageView>(R.id.ivType)
                    val tvOddsType = view.findViewById<TextView>(R.id.tvOddsType)
                    val txtMatchStatus = view.findViewById<TextView>(R.id.txtMatchStatus)
                    // Bet Slip Group
                    val txtDateTime = view.findViewById<TextView>(R.id.txtDateTime)
                    val txtBetAmount = view.findViewById<TextView>(R.id.txtBetAmount)
                    val txtOddsAmount = view.findViewById<TextView>(R.id.txtOddsAmount)
                    val txtBalance = view.findViewById<TextView>(R.id.txtBalance)
                    val txtOdd = view.findViewById<TextView>(R.id.txtOdd)
                    val tvCompany = view.findViewById<TextView>(R.id.tvCompany)

                    tvCompany.text = combo.companyName
                    // These fields are written without ?., so the _first layout has to contain
                    // them.
                    txtOdd.text = itemView.context.resources.getString(R.string.str_bet_total_odds)
                    txtBetAmount?.text = resultX.betAmount
                    txtDateTime.text = String.format(itemView.context.resources.getString(R.string.bet_time) + ": %s", combo.betTime)
                    txtOddsAmount.text = String.format(itemView.context.resources.getString(R.string.str_bet_odds) + ": @%s", when (AppConfig.oddsType) {
                        1 -> {
                            combo.oddsMap.eu
                        }
                        2 -> {
                            combo.oddsMap.hk
                        }
                        3 -> {
                            combo.oddsMap.us
                        }
                        else -> {
                            combo.oddsMap.fr
                        }
                    })

                    txtBalance.text = resultX.returnAmount

                    val (headerStatus2, statusColorRes2) = when (combo.status){
                        0 -> Pair(itemView.resources.getString(R.string.status_not_started), R.color.white_50)
                        1 -> Pair(itemView.resources.getString(R.string.status_on_going), R.color.oddsHint3)
                        else -> Pair(itemView.resources.getString(R.string.status_complete), R.color.white_50)
                    }
                    txtStatus.text = headerStatus2
                    txtStatus.setTextColor(
                        itemView.resources.getColorStateList(
                            statusColorRes2,
                            itemView.context.theme)
                    )

                    // As in the expanded branch, this shows the bet-level total odds, while
                    // txtOddsAmount above shows the leg's own price.
                    txtOddAmount.text = when (AppConfig.oddsType) {
                        1 -> {
                            resultX.oddsMap.eu
                        }
                        2 -> {
                            resultX.oddsMap.hk
                        }
                        3 -> {
                            resultX.oddsMap.us
                        }
                        else -> {
                            resultX.oddsMap.fr
                        }
                    }

                    BetUtils.oddType(tvOddsType, combo.oddsType, combo.sportsType)
                    BetUtils.betSide(txtTeamBet, ivType, combo.sportsType, combo.oddsType, combo.teamBetSide, combo.newTeamBetSide, combo.homeName, combo.awayName)

                    val statusView = combo.status != 0
                    var statement = combo.homeName + " vs " + combo.awayName
                    var score = " (" + combo.homeScore + " : " + combo.awayScore + ")"
                    teamVS.text = if (statusView) statement + score else statement

                    val (footerStatus2, resImg2) = when (combo.result) {
                        1 -> Pair("W", com.tt.tosport.R.drawable.point_header_green_match_status)
                        2 -> Pair("L", com.tt.tosport.R.drawable.point_header_red_match_status)
                        3 -> Pair("Void", com.tt.tosport.R.drawable.point_header_grey_match_status)
                        4 -> Pair("HL", com.tt.tosport.R.drawable.point_header_red_match_status)
                        5 -> Pair("HW", com.tt.tosport.R.drawable.point_header_green_match_status)
                        else -> Pair("", null)
                    }
                    txtMatchStatus.text = footerStatus2
                    if (resImg2 != null) {
                        txtMatchStatus.setBackgroundResource(resImg2)
                    }else{
                        txtMatchStatus.background = null
                    }

                    val balanceColorRes: Int = when (resultX.result) {
                        1 -> {
                            R.color.color_4ee541
                        }
                        2, 3, 4 -> {
                            R.color.color_ff4136
                        }
                        5 -> {
                            R.color.color_4ee541
                        }
                        else -> {
                            R.color.white
                        }
                    }

                    txtBalance.text = resultX.returnAmount
                    txtBalance.setTextColor(
                        itemView.resources.getColorStateList(
                            balanceColorRes,
                            itemView.context.theme)
                    )

                    // Only one child is added here; toggling to expanded replaces it with the full
                    // list on the next bind.
                    containerChildren.addView(view)

                }
            }
        }
    }
}
