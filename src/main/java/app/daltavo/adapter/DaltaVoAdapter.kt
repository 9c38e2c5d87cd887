/*
 * Renders betting markets, one RecyclerView row per DaltaVoInfoResult, with each row's layout
 * chosen from the market's oddsTypeCode. getItemViewType returns that code and onCreateViewHolder
 * turns it into one of several holder types. onBindViewHolder then fills the holder in one of two
 * ways: it matches outcomes to fixed slots by oddsFieldType, or it reorders them into the list of
 * a nested adapter. Every click listener built while binding captures the listener field as it is
 * at that moment. A company header appears only on the first row of each run of rows sharing a
 * companyName, so rows are expected to arrive grouped by company.
 */
package app.daltavo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home2.OutcomeClickListener
import app.daltavo.adapter.OutcomeClickListener as ThreeWayOutcomeClickListener
import app.home.FragmentActionLambda
import app.market.MarketLineSelectListener
import com.tt.tosport.R
import com.tt.tosport.model.SportType
import com.tt.tosport.ui.matchdetail.adapter.MatchRowListener
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoInfoResult
import com.tt.tosport.ui.matchdetail.daltavo.OddsViewBean
import com.tt.tosport.ui.matchdetail.daltavo.OutcomeBean
import com.tt.tosport.ui.matchdetail.daltavo.TotalOutcomeBean
import kotlin.math.max

/**
 * Shows one row per market from DaltaVoInfoResult. The team names label the home and away columns,
 * and sportType selects market names through the formatter.
 */
class DaltaVoAdapter(
    val homeName: String,
    val awayName: String,
    val sportType: SportType
) : ListAdapter<DaltaVoInfoResult, RecyclerView.ViewHolder>(
    ItemDiffCallback(0)
) {

    /**
     * The bind code calls formatter, and the functions below forward to the same OddsFormatter
     * functions, so formatting is the same whichever entry point is used.
     */
    companion object {
        val formatter = OddsFormatter.Companion

        /** The nested line lists' formatting (the market rows' own). */
        fun parse1x2OddsStr(oddsMap: Map<String, String?>?): String = OddsFormatter.parse1x2OddsStr(oddsMap)

        /**
         * Forwards to OddsFormatter. The arrow views default to null, so a caller with no trend
         * icons passes only the text view and the trend string.
         */
        fun setOddsTrendColor(textView: TextView, oddsTrend: String?, upArrow: ImageView? = null, downArrow: ImageView? = null) =
            OddsFormatter.setOddsTrendColor(textView, oddsTrend, upArrow, downArrow)

        /**
         * Forwards to OddsFormatter. The bind code passes each outcome's isInCart here, and
         * clearSlots passes false.
         */
        fun setBackground(v: View, b: Boolean?) = OddsFormatter.setBackground(v, b)

        /**
         * Forwards the field id and handicap unchanged to OddsFormatter.parseHandicapStr.
         */
        fun parseHandicapStr(oddsFieldId: Int?, handicap: Double?): String = OddsFormatter.parseHandicapStr(oddsFieldId, handicap)
    }

    /**
     * Passed into every click listener built in onBindViewHolder as a value, not read later.
     * Replacing it affects only rows bound afterwards, and rows bound while it is null receive
     * null.
     */
    var listener: FragmentActionLambda? = null

    /** Shows these markets (the guess tab's current category). */
    fun setItems(items: List<DaltaVoInfoResult>) = submitList(items)

    /**
     * The market code doubles as the view type, so RecyclerView recycles holders only between rows
     * with the same code, and onCreateViewHolder can pick the layout from it.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).oddsTypeCode
    }

    /**
     * Holders are reused across positions, so each branch rewrites the state it owns: title click
     * listener, company header visibility, and then either the fixed odds slots or the nested
     * adapter's list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The params object is changed in place and assigned back so the view requests a new
        // layout. RecyclerView.LayoutParams extends MarginLayoutParams, so the cast holds for
        // views inflated with this parent.
        val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Only the first row gets a 4dp top gap, converted to pixels with the screen density. For
        // example, a density of 2.75 gives 4 × 2.75 = 11px.
        if (position == 0) {
            layoutParams.topMargin = (4f * holder.itemView.context.resources.displayMetrics.density).toInt()
        } else {
            layoutParams.topMargin = 0
        }
        holder.itemView.layoutParams = layoutParams

        // If the inflated layout has no view with this id, findViewById returns null and the safe
        // call skips setting the market name.
        holder.itemView.findViewById<TextView>(R.id.tvBetTypeName)?.text =
            formatter.getOddName(
                holder.itemView.context, item.oddsTypeCode,
                sportType
            )
        // The short-circuit keeps getItem(position - 1) from running at position 0. For example,
        // companies A, A, B show headers on rows 0 and 2 only.
        val showTitle = position == 0 || item.companyName != getItem(position - 1).companyName

        when (holder) {
            is TwoWayBetViewHolder -> {
                // Two-way markets use only the first and third slots, labelled home win and away
                // win. The middle slot is not touched.
                val homeWin = holder.itemView.context.getString(R.string.str_bet_type_home_win)
                val awayWin = holder.itemView.context.getString(R.string.str_bet_type_away_win)
                // Each OddsViewBean ties a slot's layout, odds text and two trend arrows to the
                // oddsFieldType it shows. The destructuring below depends on that component order.
                val oddsEntities = listOf(
                    OddsViewBean(
                        holder.itemOneLayout, holder.oddsOneText, "home",
                        holder.upOneIcon, holder.downOneIcon,
                    ),
                    OddsViewBean(
                        holder.itemThreeLayout, holder.oddsThreeText, "away",
                        holder.upThreeIcon, holder.downThreeIcon,
                    )
                )

                holder.titleLayout.setOnClickListener(MatchRowListener(14, holder, item))
                holder.companyLayout.apply {
                    if (showTitle) {
                        isVisible = true
                        holder.companyName.text = item.companyName
                    } else isVisible = false
                }
                holder.typeOneText.text = homeWin
                holder.typeThreeText.text = awayWin

                // Wipes both slots first, so a slot with no matching outcome, or every slot when
                // outcomes is null, ends up blank and unclickable instead of showing a recycled
                // row's odds.
                clearSlots(oddsEntities)
                // For each slot, the first outcome whose oddsFieldType matches wins and later
                // duplicates are ignored. index is that outcome's position in the unfiltered
                // outcomes list, passed to the click listener together with the outcome.
                item.outcomes?.let { outcomes ->
                    oddsEntities.forEach { (layout, oddsText, type, upIcon, downIcon) ->
                        outcomes.firstOrNull { it.oddsFieldType == type }
                            ?.let { outcome ->
                                val index = outcomes.indexOf(outcome)
                                formatter.setBackground(layout, outcome.isInCart)
                                formatter.setOddsTrendColor(oddsText, outcome.oddsTrend, upIcon, downIcon)
                                oddsText.text = formatter.parse1x2OddsStr(outcome.oddsMap)

                                layout.setOnClickListener(
                                    OutcomeClickListener(
                                        holder, listener,
                                        index, outcome, 1
                                    )
                                )
                            }
                    }
                }
            }

            is ThreeWayBetViewHolder -> {
                holder.titleLayout.setOnClickListener(MatchRowListener(15, holder, item))
                holder.companyLayout.apply {
                    if (showTitle) {
                        isVisible = true
                        holder.companyName.text = item.companyName
                    } else isVisible = false
                }
                // View types 2, 9 and 15 all reach this holder. Code 15 gets three combined labels
                // with the field types home_or_draw, home_or_away and draw_or_away. Every other
                // code gets home, draw and away.
                when (item.oddsTypeCode) {
                    15 -> {
                        holder.typeOneText.text =
                            holder.itemView.context.getString(R.string.str_bet_type_win_or_draw)
                        holder.typeTwoText.text =
                            holder.itemView.context.getString(R.string.str_bet_type_win_or_lose)
                        holder.typeThreeText.text =
                            holder.itemView.context.getString(R.string.str_bet_type_lose_or_draw)
                        val oddsEntities = listOf(
                            OddsViewBean(
                                holder.itemOneLayout, holder.oddsOneText,
                                "home_or_draw", holder.upOneIcon, holder.downOneIcon,
                            ),
                            OddsViewBean(
                                holder.itemTwoLayout, holder.oddsTwoText,
                                "home_or_away", holder.upTwoIcon, holder.downTwoIcon,
                            ),
                            OddsViewBean(
                                holder.itemThreeLayout, holder.oddsThreeText,
                                "draw_or_away", holder.upThreeIcon, holder.downThreeIcon,
                            ),
                        )
                        clearSlots(oddsEntities)
                        item.outcomes?.let { outcomes ->
                            oddsEntities.forEach { (layout, oddsText, type, upIcon, downIcon) ->
                                outcomes.firstOrNull { it.oddsFieldType == type }
                                    ?.let { outcome ->
                                        val index = outcomes.indexOf(outcome)
                                        formatter.setBackground(layout, outcome.isInCart)
                                        formatter.setOddsTrendColor(
                                            oddsText, outcome.oddsTrend, upIcon, downIcon
                                        )
                                        oddsText.text = formatter.parse1x2OddsStr(outcome.oddsMap)

                                        layout.setOnClickListener(
                                            ThreeWayOutcomeClickListener(
                                                holder, listener,
                                                index, outcome, 0
                                            )
                                        )
                                    }
                            }
                        }
                    }

                    else -> {
                        // Default three-way layout: slot one is home, slot two is draw, slot three
                        // is away, each filled only if an outcome with that oddsFieldType exists.
                        val homeWin =
                            holder.itemView.context.getString(R.string.str_bet_type_home_win)
                        val awayWin =
                            holder.itemView.context.getString(R.string.str_bet_type_away_win)
                        val draw = holder.itemView.context.getString(R.string.str_bet_type_draw)
                        val oddsEntities = listOf(
                            OddsViewBean(
                                holder.itemOneLayout, holder.oddsOneText, "home",
                                holder.upOneIcon, holder.downOneIcon,
                            ),
                            OddsViewBean(
                                holder.itemTwoLayout, holder.oddsTwoText, "draw",
                                holder.upTwoIcon, holder.downTwoIcon,
                            ),
                            OddsViewBean(
                                holder.itemThreeLayout, holder.oddsThreeText, "away",
                                holder.upThreeIcon, holder.downThreeIcon,
                            )
                        )

                        holder.typeOneText.text = homeWin
                        holder.typeTwoText.text = draw
                        holder.typeThreeText.text = awayWin

                        clearSlots(oddsEntities)
                        item.outcomes?.let { outcomes ->
                            oddsEntities.forEach { (layout, oddsText, type, upIcon, downIcon) ->
                                outcomes.firstOrNull { it.oddsFieldType == type }
                                    ?.let { outcome ->
                                        val index = outcomes.indexOf(outcome)
                                        formatter.setBackground(layout, outcome.isInCart)
                                        formatter.setOddsTrendColor(
                                            oddsText, outcome.oddsTrend, upIcon, downIcon
                                        )
                                        oddsText.text = formatter.parse1x2OddsStr(outcome.oddsMap)

                                        layout.setOnClickListener(
                                            ThreeWayOutcomeClickListener(
                                                holder, listener,
                                                index, outcome, 1
                                            )
                                        )
                                    }
                            }
                        }
                    }
                }
            }

            is TotalViewHolder -> {
                // Total markets show their lines through the holder's nested adapter instead of
                // fixed slots, so the work here is building that adapter's list.
                val subAdapter = holder.outcomeAdapter
                holder.titleLayout.setOnClickListener(MatchRowListener(22, holder, item))
                holder.companyLayout.apply {
                    if (showTitle) {
                        isVisible = true
                        holder.companyName.text = item.companyName
                    } else isVisible = false
                }
                // Both listeners are rebuilt on every bind with this holder and the current
                // listener, so a recycled nested adapter never keeps another row's click targets.
                subAdapter.overListener = OutcomeClickFunction(
                    listener,
                    holder,
                    0
                )
                subAdapter.underListener = OutcomeClickFunction(
                    listener,
                    holder,
                    1
                )
                item.outcomes?.let { outcomes ->
                    val indexedOutcomes = outcomes.mapIndexed { index, data -> data.copy(originIndex = index) }
                    val overList = indexedOutcomes.filter { it.oddsFieldType == "over" }
                    val underList = indexedOutcomes.filter { it.oddsFieldType == "under" }
                    // Pairs the i-th over with the i-th under in list order. The longer side sets
                    // the row count, and the shorter side's missing entries are null. For example,
                    // 2 overs and 3 unders give 3 rows, and the last row's over is null.
                    val size = max(overList.size, underList.size)
                    val betList = (0 until size).map {
                        val over = overList.getOrNull(it)
                        val under = underList.getOrNull(it)
                        // The row's total comes only from the over side, so a row without an over
                        // gets 0.0. Each side's cartId is taken from its own outcome and is null
                        // when that side is missing.
                        TotalOutcomeBean(
                            over,
                            under,
                            over?.total ?: 0.0,
                            over?.cartId,
                            under?.cartId
                        )
                    }
                    subAdapter.submitList(betList)
                }
            }

            is SpreadViewHolder -> {
                val subAdapter = holder.outcomeAdapter
                holder.titleLayout.setOnClickListener(MatchRowListener(21, holder, item))
                holder.companyLayout.apply {
                    if (showTitle) {
                        isVisible = true
                        holder.companyName.text = item.companyName
                    } else isVisible = false
                }
                holder.homeNameText.text = homeName
                holder.awayNameText.text = awayName
                subAdapter.clickHandler = MarketLineSelectListener(4, listener, holder)
                item.outcomes?.let { outcomes ->
                    val indexedOutcomes = outcomes.mapIndexed { index, data -> data.copy(originIndex = index) }
                    // Home lines are ordered by the comparator. Away lines are bucketed by spread
                    // so each home line can look up its partner directly.
                    val homeOutcomes =
                        indexedOutcomes.filter { it.oddsFieldType == "home" }.sortedWith(OutcomeComparator(2))
                    val awayOutcomes =
                        indexedOutcomes.filter { it.oddsFieldType == "away" }.groupBy { it.spread }
                    val finalList = ArrayList<OutcomeBean>()
                    // Builds the list as home, away, home, away and so on. Each home line is
                    // followed by the first away outcome whose spread is the negation of its own;
                    // for example, home spread -1 is followed by away spread 1. A home line with
                    // no such partner stands alone. Away lines whose spread negates no home spread
                    // are not added.
                    for (i in homeOutcomes.indices) {
                        val spread = homeOutcomes[i].spread
                        val homeOutcome = homeOutcomes[i]
                        val awayOutcome = awayOutcomes[-spread + 0] ?: emptyList()
                        finalList.add(homeOutcome)
                        if (awayOutcome.isNotEmpty()) {
                            finalList.add(awayOutcome.first())
                        }
                    }
                    subAdapter.submitList(finalList.toList())
                }
            }

            is HomeAwayBetViewHolder -> {
                val subAdapter = holder.outcomeAdapter
                holder.titleLayout.setOnClickListener(MatchRowListener(16, holder, item))
                holder.companyLayout.apply {
                    if (showTitle) {
                        isVisible = true
                        holder.companyName.text = item.companyName
                    } else isVisible = false
                }
                holder.homeNameText.text = homeName
                holder.awayNameText.text = awayName
                subAdapter.clickListener = MarketLineSelectListener(1, listener, holder)
                item.outcomes?.let { outcomes ->
                    val indexedOutcomes = outcomes.mapIndexed { index, data -> data.copy(originIndex = index) }
                    val homeOutcomes =
                        indexedOutcomes.filter { it.oddsFieldType == "home" }.sortedWith(OutcomeComparator(0))
                    val awayOutcomes =
                        indexedOutcomes.filter { it.oddsFieldType == "away" }.sortedWith(OutcomeComparator(1))
                    // Interleaves the two sorted sides: home[0], away[0], home[1], away[1], and so
                    // on. Once the shorter side runs out, the rest of the longer side follows in
                    // order. For example, 3 home and 1 away give h0, a0, h1, h2.
                    val max = maxOf(homeOutcomes.size, awayOutcomes.size)
                    val result = mutableListOf<OutcomeBean>()
                    for (i in 0..<max) {
                        if (i < homeOutcomes.size) result.add(homeOutcomes[i])
                        if (i < awayOutcomes.size) result.add(awayOutcomes[i])
                    }
                    subAdapter.submitList(result)
                }
            }

            is OddsViewHolder -> {
                holder.titleLayout.setOnClickListener(MatchRowListener(19, holder, item))
                holder.companyLayout.apply {
                    if (showTitle) {
                        isVisible = true
                        holder.companyName.text = item.companyName
                    } else isVisible = false
                }
                holder.homeNameText.text = homeName
                holder.awayNameText.text = awayName

                // The slots here come from the holder instead of being built inline. Null entries
                // in oddsViews are skipped both when clearing and when filling.
                clearSlots(holder.oddsViews.filterNotNull())
                item.outcomes?.let { outcomes ->
                    holder.oddsViews.filterNotNull().forEach { (layout, oddsText, type, upIcon, downIcon) ->
                        outcomes.firstOrNull { it.oddsFieldType == type }
                            ?.let { outcome ->
                                val index = outcomes.indexOf(outcome)
                                formatter.setBackground(layout, outcome.isInCart)
                                formatter.setOddsTrendColor(oddsText, outcome.oddsTrend, upIcon, downIcon)
                                oddsText.text = formatter.parse1x2OddsStr(outcome.oddsMap)

                                layout.setOnClickListener(
                                    OutcomeClickListener(
                                        holder, listener,
                                        index, outcome, 2
                                    )
                                )
                            }
                    }
                }
            }

            is TwoOddsBetViewHolder -> {
                holder.titleLayout.setOnClickListener(MatchRowListener(17, holder, item))
                holder.companyLayout.apply {
                    if (showTitle) {
                        isVisible = true
                        holder.companyName.text = item.companyName
                    } else isVisible = false
                }

                // View types 10, 14 and 16 reach this holder. Code 10 fills yes/no slots and 14
                // fills odd/even slots. Any other code fills home/away slots labelled with the
                // team names given to the adapter.
                when (item.oddsTypeCode) {
                    10 -> {
                        //双方进球
                        val sureWin = holder.itemView.context.getString(R.string.str_bet_type_yes)
                        val sureLose = holder.itemView.context.getString(R.string.str_bet_type_no)
                        val oddsEntities = listOf(
                            OddsViewBean(
                                holder.itemOneLayout, holder.oddsOneText, "yes",
                                holder.upOneIcon, holder.downOneIcon
                            ),
                            OddsViewBean(
                                holder.itemTwoLayout, holder.oddsTwoText, "no",
                                holder.upTwoIcon, holder.downTwoIcon
                            )
                        )

                        holder.typeOneText.text = sureWin
                        holder.typeTwoText.text = sureLose
                        clearSlots(oddsEntities)
                        item.outcomes?.let { outcomes ->
                            oddsEntities.forEach { (layout, oddsText, type, upIcon, downIcon) ->
                                outcomes.firstOrNull { it.oddsFieldType == type }
                                    ?.let { outcome ->
                                        val index = outcomes.indexOf(outcome)
                                        formatter.setBackground(layout, outcome.isInCart)
                                        formatter.setOddsTrendColor(
                                            oddsText, outcome.oddsTrend, upIcon, downIcon
                                        )
                                        oddsText.text = formatter.parse1x2OddsStr(outcome.oddsMap)

                                        layout.setOnClickListener(
                                            ViewHolderClickListener(
                                                holder, listener,
                                                index, outcome, 0
                                            )
                                        )
                                    }
                            }
                        }
                    }

                    14 -> {
                        //单双
                        val sureWin = holder.itemView.context.getString(R.string.str_bet_type_signle)
                        val sureLose = holder.itemView.context.getString(R.string.str_bet_type_double)
                        val oddsEntities = listOf(
                            OddsViewBean(
                                holder.itemOneLayout, holder.oddsOneText, "odd",
                                holder.upOneIcon, holder.downOneIcon
                            ),
                            OddsViewBean(
                                holder.itemTwoLayout, holder.oddsTwoText, "even",
                                holder.upTwoIcon, holder.downTwoIcon
                            )
                        )
                        holder.typeOneText.text = sureWin
                        holder.typeTwoText.text = sureLose
                        clearSlots(oddsEntities)
                        item.outcomes?.let { outcomes ->
                            oddsEntities.forEach { (layout, oddsText, type, upIcon, downIcon) ->
                                outcomes.firstOrNull { it.oddsFieldType == type }
                                    ?.let { outcome ->
                                        val index = outcomes.indexOf(outcome)
                                        formatter.setBackground(layout, outcome.isInCart)
                                        formatter.setOddsTrendColor(
                                            oddsText, outcome.oddsTrend, upIcon, downIcon
                                        )
                                        oddsText.text = formatter.parse1x2OddsStr(outcome.oddsMap)

                                        layout.setOnClickListener(
                                            ViewHolderClickListener(
                                                holder, listener,
                                                index, outcome, 1
                                            )
                                        )
                                    }
                            }
                        }
                    }

                    else -> {
                        val oddsEntities = listOf(
                            OddsViewBean(
                                holder.itemOneLayout, holder.oddsOneText, "home",
                                holder.upOneIcon, holder.downOneIcon
                            ),
                            OddsViewBean(
                                holder.itemTwoLayout, holder.oddsTwoText, "away",
                                holder.upTwoIcon, holder.downTwoIcon
                            )
                        )
                        // Unlike the other branches, the slot labels here are the team names
                        // passed to the constructor, not string resources.
                        holder.typeOneText.text = homeName
                        holder.typeTwoText.text = awayName
                        clearSlots(oddsEntities)
                        item.outcomes?.let { outcomes ->
                            oddsEntities.forEach { (layout, oddsText, type, upIcon, downIcon) ->
                                outcomes.firstOrNull { it.oddsFieldType == type }
                                    ?.let { outcome ->
                                        val index = outcomes.indexOf(outcome)
                                        formatter.setBackground(layout, outcome.isInCart)
                                        formatter.setOddsTrendColor(
                                            oddsText, outcome.oddsTrend, upIcon, downIcon
                                        )
                                        oddsText.text = formatter.parse1x2OddsStr(outcome.oddsMap)

                                        layout.setOnClickListener(
                                            ViewHolderClickListener(
                                                holder, listener,
                                                index, outcome, 2
                                            )
                                        )
                                    }
                            }
                        }
                    }
                }
            }

            is CorrectScoreViewHolder -> {
                holder.titleLayout.setOnClickListener(MatchRowListener(18, holder, item))
                val subAdapter = holder.outcomeAdapter
                holder.companyLayout.apply {
                    if (showTitle) {
                        isVisible = true
                        holder.companyName.text = item.companyName
                    } else isVisible = false
                }
                subAdapter.clickListener = MarketLineSelectListener(2, listener, holder)
                item.outcomes?.let { outcomes ->
                    val list = outcomes.mapIndexed { index, data -> data.copy(originIndex = index) }
                    val horizontalCount = (list.size + 2) / 3 // 横向个数 (个数 / 3 并向上取整)
                    val orderedList = mutableListOf<OutcomeBean>()
                    // Reads the source list as three rows of horizontalCount entries and emits it
                    // column by column, skipping indexes past the end. For example, 7 outcomes
                    // give horizontalCount 3 and the order 0, 3, 6, 1, 4, 2, 5.
                    for (column in 0..<horizontalCount) {
                        for (row in 0..2) {
                            val index = row * horizontalCount + column
                            if (index < list.size) orderedList.add(list[index])
                        }
                    }
                    subAdapter.submitList(orderedList)
                }
            }

            is HandicapViewHolder -> {
                val subAdapter = holder.outcomeAdapter
                holder.titleLayout.setOnClickListener(MatchRowListener(20, holder, item))
                holder.homeNameText.text = homeName
                holder.awayNameText.text = awayName
                holder.companyLayout.apply {
                    if (showTitle) {
                        isVisible = true
                        holder.companyName.text = item.companyName
                    } else isVisible = false
                }
                subAdapter.clickListener = MarketLineSelectListener(3, listener, holder)

                item.outcomes?.let { outcomes ->
                    val datas = outcomes.mapIndexed { index, data -> data.copy(originIndex = index) }

                    val result = mutableListOf<OutcomeBean>()
                    // Only outcomes whose oddsFieldId is 14, 15 or 16 are kept, each id in its own
                    // list in source order. Outcomes with any other oddsFieldId are dropped.
                    val oddsFieldTypeList = listOf(14, 15, 16)
                    // mutableMapOf keeps insertion order, so values iterate as 14, 15, 16. That
                    // order decides which group supplies a placeholder's handicap below.
                    val groupedData = mutableMapOf<Int, MutableList<OutcomeBean>>()
                    oddsFieldTypeList.forEach {
                        groupedData[it] = mutableListOf()
                    }
                    datas.forEach {
                        if (oddsFieldTypeList.contains(it.oddsFieldId)) {
                            groupedData[it.oddsFieldId]?.add(it)
                        }
                    }
                    var index = 0
                    // one row per index, gaps filled with empty placeholders; stops when no group has this index
                    outer@ while (groupedData.values.isNotEmpty()) {
                        for (list in groupedData.values) {
                            if (list.isNotEmpty() && list.size > index) {
                                for (key in oddsFieldTypeList) {
                                    if (index < groupedData[key]!!.size) {
                                        result.add(groupedData[key]!![index])
                                    } else {
                                        // The placeholder takes the handicap of the first group,
                                        // trying 14, then 15, then 16, that has an entry at this
                                        // index, or 0.0 if none has. This keeps the placeholder on
                                        // the same handicap as the row's real outcomes.
                                        val handicap = groupedData.values
                                            .firstNotNullOfOrNull { it.getOrNull(index) }?.handicap ?: 0.0
                                        // Placeholders get a string built from key and handicap,
                                        // for example "empty_15_0.5", and a label of home, draw or
                                        // away from the key. originIndex -1 marks that no source
                                        // outcome stands behind them.
                                        val outcome = OutcomeBean(
                                            "empty_${key}_${handicap}",
                                            0.0,
                                            0,
                                            when (key) {
                                                14 -> "home"
                                                15 -> "draw"
                                                16 -> "away"
                                                else -> ""
                                            },
                                            key,
                                            0.0,
                                            0,
                                            emptyMap(),
                                            null,
                                            false,
                                            null,
                                            handicap,
                                            null,
                                            null,
                                            null,
                                            originIndex = -1,
                                        )
                                        result.add(outcome)
                                    }
                                }

                                // Moves on to the next row index and restarts the scan. Reaching
                                // break means no group has an entry at the current index.
                                index++
                                continue@outer
                            }
                        }
                        break
                    }
                    subAdapter.submitList(result)
                }
            }

            is EmptyViewHolder -> {
            }

        }
    }

    /**
     * Clears every slot, so a recycled holder keeps no text, background or listener from an
     * earlier bind when outcomes is null or a slot has no outcome.
     */
    private fun clearSlots(slots: List<OddsViewBean>) =
        slots.forEach { (layout, oddsText, _, upIcon, downIcon) ->
            formatter.setBackground(layout, false)
            formatter.setOddsTrendColor(oddsText, null, upIcon, downIcon)
            oddsText.text = ""
            // Removing the listener leaves an empty slot unclickable until a matching outcome sets
            // a new one.
            layout.setOnClickListener(null)
        }

    /**
     * Maps market codes to holder layouts, and several codes share a holder that the bind code
     * tells apart by oddsTypeCode again. Any code not listed gets an EmptyViewHolder built from
     * the three-way layout, which binding touches only for the top margin and market name.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> TwoWayBetViewHolder(
                layoutInflater.inflate(
                    R.layout.item_fun_bet_type_2way, parent, false
                )
            )

            // Codes 2, 9 and 15 share the three-way layout. Code 15 is bound with different labels
            // and field types from the other two.
            2, 9, 15 -> ThreeWayBetViewHolder(
                layoutInflater.inflate(
                    R.layout.item_fun_bet_type_3way, parent, false
                )
            )

            3 -> TotalViewHolder(
                layoutInflater.inflate(
                    R.layout.item_fun_bet_type_total, parent, false
                )
            )

            4 -> SpreadViewHolder(
                layoutInflater.inflate(
                    R.layout.item_fun_bet_spread, parent, false
                )
            )

            6 -> HandicapViewHolder(
                layoutInflater.inflate(
                    R.layout.item_fun_bet_type_correct_score, parent, false
                )
            )

            7 -> HomeAwayBetViewHolder(
                layoutInflater.inflate(
                    R.layout.item_fun_bet_asian_handicap, parent, false
                )
            )

            8, 11 -> OddsViewHolder(
                layoutInflater.inflate(
                    R.layout.item_fun_bet_type_first_goals_corner, parent, false
                )
            )

            10, 14, 16 -> TwoOddsBetViewHolder(
                layoutInflater.inflate(
                    R.layout.item_fun_bet_type_both_goals, parent, false
                )
            )

            12, 13 -> CorrectScoreViewHolder(
                layoutInflater.inflate(
                    R.layout.item_fun_bet_type_half_full, parent, false
                )
            )

            else -> EmptyViewHolder(layoutInflater.inflate(R.layout.item_fun_bet_type_3way, parent, false))
        }
    }

}
