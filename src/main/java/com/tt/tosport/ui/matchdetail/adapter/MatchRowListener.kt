/*
 * Routes clicks from many rows and widgets through one listener: the kind fixed at construction
 * picks a branch, which casts the captured owner and payload and acts on them. Kinds 3, 5, 6 and 7
 * grow or shrink an adapter's list by one entry, flip its expanded flag and pass the earlier item
 * count to ComparisonHelper.notifyIfChanged. Kinds 14 to 22 show or hide parts of a bet row, then
 * invert isExpanded on the DaltaVoInfoResult shared with that row. Owner and payload are read at
 * click time, so each branch sees their current state.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import app.collect.MultiTypeAdapter
import app.market.MarketLineSelectListener
import app.welberen.LazyUtils
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoCompanyAdapter
import app.daltavo.adapter.CorrectScoreViewHolder
import app.daltavo.adapter.HandicapViewHolder
import app.daltavo.adapter.HomeAwayBetViewHolder
import app.daltavo.adapter.OddsViewHolder
import app.daltavo.adapter.OutcomeClickFunction
import app.daltavo.adapter.SpreadViewHolder
import app.daltavo.adapter.ThreeWayBetViewHolder
import app.daltavo.adapter.TotalViewHolder
import app.daltavo.adapter.TwoOddsBetViewHolder
import app.daltavo.adapter.TwoWayBetViewHolder
import app.nornevio.DaltaVoItem
import app.nornevio.NorneVioMarketAdapter
import app.nornevio.NorneVioMarketAdapter2
import app.nornevio.NorneVioMarketUi
import app.league.knockout.KnockoutMatchAdapter2
import app.league.knockout.MatchSingleViewHolder
import app.network.OddsViewHelper
import app.ui.callbacks.KnockoutMatchClick
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R
import com.tt.tosport.response.LeagueKnockoutResponse
import com.tt.tosport.response.MatchDetail
import com.tt.tosport.response.MatchResult
import com.tt.tosport.response.MatchSearch
import com.tt.tosport.response.Message
import com.tt.tosport.response.MessageStream
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.response.RankResult
import com.tt.tosport.ui.selvanor.knockout.KnockoutItemListener
import com.tt.tosport.ui.matchdetail.AIChatFragment
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoInfoResult
import com.tt.tosport.ui.matchdetail.daltavo.OutcomeBean
import com.tt.tosport.view.PipWebWindow
import parcel.ComparisonHelper

// Shared click listener; kind selects which captured owner and payload handle the click.
class MatchRowListener(val kind: Int, val owner: Any?, val payload: Any) : View.OnClickListener {
    /**
     * Each kind casts owner and payload to fixed types, so whoever builds this listener must pair
     * them with the matching kind, or the click throws ClassCastException. Any kind outside 0–28
     * falls to else and is handled as a NorneVioMarketAdapter click.
     */
    override fun onClick(view: View) {
        // Each branch is the method's last statement, so a branch with a return and one without it
        // end the same way.
        when (kind) {
            0 -> {
                val textViewHolder = owner as TextViewHolder
                val multiTypeAdapter = payload as MultiTypeAdapter
                // Read at click time, so the reported position follows moves and recycling. -1 is
                // RecyclerView.NO_POSITION, which occurs when the holder is not bound; then
                // nothing is reported.
                val position = textViewHolder.bindingAdapterPosition
                if (position != -1) {
                    // The listener is stored untyped and cast to a one-argument function, which
                    // receives the position boxed as an Integer.
                    val listener = multiTypeAdapter.listener
                    if (listener != null) {
                        (listener as (Any?) -> Any?).invoke(Integer.valueOf(position))
                    }
                }
            }
            // Kinds 1 and 2 make the same call; they differ only in which holder the caller
            // captured as payload.
            1 -> {
                val groupChatAdapter = owner as GroupChatAdapter
                val itemHolder = payload as RecyclerView.ViewHolder
                GroupChatAdapter.showUserOptions(groupChatAdapter, itemHolder)
            }
            2 -> {
                val groupChatAdapter = owner as GroupChatAdapter
                val altItemHolder = payload as RecyclerView.ViewHolder
                GroupChatAdapter.showUserOptions(groupChatAdapter, altItemHolder)
            }
            // gameModels needs at least six entries, because index 5 is read before anything else;
            // with fewer entries the click throws.
            3 -> {
                val gameModelAdapter = owner as GameModelAdapter
                val viewHolder = payload as RecyclerView.ViewHolder
                // Read before the list changes, so notifyIfChanged at the end receives the count
                // from before this click.
                val oldCount = gameModelAdapter.itemCount
                // Every click first sets entry 5 to expand = false; only the collapse path sets it
                // back to true.
                val gameModels = gameModelAdapter.gameModels
                (gameModels[5] as MatchSearch.GameModel).expand = false
                // Expanding appends one entry with expand = true, so six entries become seven;
                // collapsing removes it again and restores six.
                if (!gameModelAdapter.expanded) {
                    gameModels.add(
                        MatchSearch.GameModel(
                            expand = true
                        )
                    )
                    // This flag is the only record of which state the list is in. It must change
                    // together with the list, or the next click would append a second entry or
                    // drop a real one.
                    gameModelAdapter.expanded = true
                    // The payload must be an ExpandViewHolder here; its arrow and label switch to
                    // the collapse icon and text.
                    val holder = viewHolder as ExpandViewHolder
                    holder.arrowIcon.setImageDrawable(
                        LazyUtils.getDrawableCompat(
                            viewHolder.itemView.context,
                            R.drawable.svg_arrow_collapse
                        )
                    )
                    holder.descText.setText(viewHolder.itemView.context.getString(R.string.adapter_collapse))
                } else {
                    (gameModels[5] as MatchSearch.GameModel).expand = true
                    // Entry 5 goes back to expand = true before the appended last entry is
                    // dropped.
                    gameModels.removeAt(gameModels.lastIndex)
                    gameModelAdapter.expanded = false
                    val holder = viewHolder as ExpandViewHolder
                    holder.arrowIcon.setImageDrawable(
                        LazyUtils.getDrawableCompat(
                            viewHolder.itemView.context,
                            R.drawable.svg_arrow_expand
                        )
                    )
                    holder.descText.setText(viewHolder.itemView.context.getString(R.string.adapter_expand))
                }
                // Receives the count read before the change. The list now holds one entry more
                // after expanding, or one fewer after collapsing.
                ComparisonHelper.notifyIfChanged(oldCount, gameModelAdapter)
                return
            }
            4 -> {
                val matchHistoryAdapter3 = owner as MatchHistoryAdapter3
                val newsRecord = payload as MatchDetail.NewsRecord
                matchHistoryAdapter3.listener.invoke(newsRecord)
            }
            // Runs the same expand and collapse steps as kind 3, applied to arrPlayerStat with
            // PlayerExpandViewHolder. It likewise needs at least six stats.
            5 -> {
                val playerStatAdapter = owner as PlayerStatAdapter
                val viewHolder = payload as RecyclerView.ViewHolder
                val oldCount = playerStatAdapter.itemCount
                val playerStats = playerStatAdapter.arrPlayerStat
                (playerStats[5] as MessageStream.PlayerStat).expand = false
                if (!playerStatAdapter.expanded) {
                    playerStats.add(
                        MessageStream.PlayerStat(
                            expand = true
                        )
                    )
                    playerStatAdapter.expanded = true
                    val holder = viewHolder as PlayerExpandViewHolder
                    holder.arrowImage.setImageDrawable(
                        LazyUtils.getDrawableCompat(
                            viewHolder.itemView.context,
                            R.drawable.svg_arrow_collapse
                        )
                    )
                    holder.descText.setText(viewHolder.itemView.context.getString(R.string.adapter_collapse))
                } else {
                    (playerStats[5] as MessageStream.PlayerStat).expand = true
                    playerStats.removeAt(playerStats.lastIndex)
                    playerStatAdapter.expanded = false
                    val holder = viewHolder as PlayerExpandViewHolder
                    holder.arrowImage.setImageDrawable(
                        LazyUtils.getDrawableCompat(
                            viewHolder.itemView.context,
                            R.drawable.svg_arrow_expand
                        )
                    )
                    holder.descText.setText(viewHolder.itemView.context.getString(R.string.adapter_expand))
                }
                // As in kind 3, the count passed here is the one from before the entry was added
                // or removed.
                ComparisonHelper.notifyIfChanged(oldCount, playerStatAdapter)
                return
            }
            // Runs the same steps over arrMatchRank with MatchRankExpandViewHolder; index 5 must
            // exist.
            6 -> {
                val rankAdapter = owner as RankAdapter
                val viewHolder = payload as RecyclerView.ViewHolder
                val oldCount = rankAdapter.itemCount
                val matchRanks = rankAdapter.arrMatchRank
                (matchRanks[5] as RankResult.Result).expand = false
                if (!rankAdapter.expanded) {
                    matchRanks.add(
                        RankResult.Result(
                            expand = true
                        )
                    )
                    rankAdapter.expanded = true
                    val holder = viewHolder as MatchRankExpandViewHolder
                    holder.arrowImage.setImageDrawable(
                        LazyUtils.getDrawableCompat(
                            viewHolder.itemView.context,
                            R.drawable.svg_arrow_collapse
                        )
                    )
                    holder.descText.setText(
                        viewHolder.itemView.context.getString(R.string.adapter_collapse)
                    )
                } else {
                    (matchRanks[5] as RankResult.Result).expand = true
                    matchRanks.removeAt(matchRanks.lastIndex)
                    rankAdapter.expanded = false
                    val holder = viewHolder as MatchRankExpandViewHolder
                    holder.arrowImage.setImageDrawable(
                        LazyUtils.getDrawableCompat(
                            viewHolder.itemView.context,
                            R.drawable.svg_arrow_expand
                        )
                    )
                    holder.descText.setText(viewHolder.itemView.context.getString(R.string.adapter_expand))
                }
                ComparisonHelper.notifyIfChanged(oldCount, rankAdapter)
            }
            // Runs the same steps over arrMatch with ExpandItemViewHolder; at least six matches
            // are needed.
            7 -> {
                val matchResultAdapter = owner as MatchResultAdapter
                val viewHolder = payload as RecyclerView.ViewHolder
                val oldCount = matchResultAdapter.itemCount
                val matches = matchResultAdapter.arrMatch
                (matches[5] as MatchResult.GameModel).expand = false
                if (!matchResultAdapter.expanded) {
                    matches.add(
                        MatchResult.GameModel(
                            expand = true
                        )
                    )
                    matchResultAdapter.expanded = true
                    val holder = viewHolder as ExpandItemViewHolder
                    holder.arrowImage.setImageDrawable(
                        LazyUtils.getDrawableCompat(
                            viewHolder.itemView.context,
                            R.drawable.svg_arrow_collapse
                        )
                    )
                    holder.descText.setText(
                        viewHolder.itemView.context.getString(R.string.adapter_collapse)
                    )
                } else {
                    (matches[5] as MatchResult.GameModel).expand = true
                    matches.removeAt(matches.lastIndex)
                    matchResultAdapter.expanded = false
                    val holder = viewHolder as ExpandItemViewHolder
                    holder.arrowImage.setImageDrawable(
                        LazyUtils.getDrawableCompat(
                            viewHolder.itemView.context,
                            R.drawable.svg_arrow_expand
                        )
                    )
                    holder.descText.setText(viewHolder.itemView.context.getString(R.string.adapter_expand))
                }
                ComparisonHelper.notifyIfChanged(oldCount, matchResultAdapter)
                return
            }
            // As in kind 0, owner is the holder and payload is the adapter, the reverse of kinds 1
            // to 7.
            8 -> {
                val viewHolder = owner as RecyclerView.ViewHolder
                val textLiveAdapter = payload as TextLiveAdapter
                // Every row opens the match of textLiveList's first entry, using the adapter's
                // sportType. An empty list makes the [0] access throw.
                OddsViewHelper.startMatchDetailActivity(
                    viewHolder.itemView.context,
                    textLiveAdapter.textLiveList[0].matchId,
                    sportType = textLiveAdapter.sportType
                )
            }
            9 -> {
                var windowManager = owner as WindowManager
                var floatingView = payload as View
                PipWebWindow.handleWindowClick(windowManager, floatingView, view)
                return
            }
            // Kinds 10 and 12 hand the MatchVo captured when the listener was made straight to the
            // callback. Kind 11 instead looks up its item at click time.
            10 -> {
                val knockoutMatchClick =
                    owner as KnockoutMatchClick
                val matchVo = payload as LeagueKnockoutResponse.MatchVo
                knockoutMatchClick.invoke(matchVo)
                return
            }
            11 -> {
                val knockoutMatchAdapter2 = owner as KnockoutMatchAdapter2
                val viewHolder = payload as RecyclerView.ViewHolder
                val items = knockoutMatchAdapter2.items
                // getOrNull turns -1 or an index past the end into null, and a null item leads to
                // no navigation. A non-null item of another type throws at the cast.
                val item = items.getOrNull(
                    (viewHolder as MatchSingleViewHolder).bindingAdapterPosition
                )
                var matchVo = item as LeagueKnockoutResponse.MatchVo?
                if (matchVo != null) {
                    val link = matchVo.link
                    // Only the item's link is passed on, with false as the second argument.
                    knockoutMatchAdapter2.navCupRound.invoke(link, false)
                }
                return
            }
            12 -> {
                val knockoutItemListener = owner as KnockoutItemListener
                val matchVo = payload as LeagueKnockoutResponse.MatchVo
                knockoutItemListener.invoke(matchVo)
                return
            }
            // requireContext throws if the fragment is detached, so this branch relies on clicks
            // arriving while it is attached. The analytics event is logged before the messageSent
            // check, so taps that send nothing are still counted.
            13 -> {
                val fragment = owner as AIChatFragment
                val text = payload as String
                FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("click_ai_quick_reply", null)
                if (!fragment.messageSent) {
                    // Appends a type-1 payload carrying the tapped text and a type-2 payload with
                    // empty text. It then starts fetching with 1 and the same text, scrolls with
                    // 500L and true, and sends the text. While messageSent is true, a tap only
                    // logs the event.
                    fragment.addMessages(
                        listOf(
                            *arrayOf(
                                Message.Payload(1, text),
                                Message.Payload(2, "")
                            )
                        )
                    )
                    AIChatFragment.startFetchingData(fragment, 1, text)
                    fragment.scrollToLatest(500L, true)
                    fragment.sendMessage(text)
                }
                return
            }
            // Kinds 14 to 22 apply visibility from isExpanded before inverting it; 0 is
            // View.VISIBLE, 8 is View.GONE, and the arrow turns to 0 or 180 degrees. Starting from
            // isExpanded = false, a click hides the group, turns the arrow to 180 and sets the
            // flag to true. The next click shows the group, resets the arrow and sets the flag to
            // false. So right after any click, the flag is true exactly when the content is
            // hidden.
            14 -> {
                val twoWayBetViewHolder = owner as TwoWayBetViewHolder
                val daltaVoInfoResult = payload as DaltaVoInfoResult
                twoWayBetViewHolder.group.setVisibility(
                    if (daltaVoInfoResult.isExpanded) 0 else 8
                )
                twoWayBetViewHolder.arrow.setRotation(
                    if (daltaVoInfoResult.isExpanded) 0.0f else 180.0f
                )
                daltaVoInfoResult.isExpanded = !daltaVoInfoResult.isExpanded
                return
            }
            15 -> {
                val threeWayBetViewHolder = owner as ThreeWayBetViewHolder
                val daltaVoInfoResult = payload as DaltaVoInfoResult
                threeWayBetViewHolder.group.setVisibility(
                    if (daltaVoInfoResult.isExpanded) 0 else 8
                )
                threeWayBetViewHolder.arrow.setRotation(
                    if (daltaVoInfoResult.isExpanded) 0.0f else 180.0f
                )
                daltaVoInfoResult.isExpanded = !daltaVoInfoResult.isExpanded
                return
            }
            // The recycler and homeAwayLayout follow the same flag, so both appear or disappear
            // together.
            16 -> {
                val homeAwayBetViewHolder = owner as HomeAwayBetViewHolder
                val daltaVoInfoResult = payload as DaltaVoInfoResult
                homeAwayBetViewHolder.recycler.setVisibility(
                    if (daltaVoInfoResult.isExpanded) 0 else 8
                )
                homeAwayBetViewHolder.homeAwayLayout.setVisibility(
                    if (daltaVoInfoResult.isExpanded) 0 else 8
                )
                homeAwayBetViewHolder.arrow.setRotation(
                    if (daltaVoInfoResult.isExpanded) 0.0f else 180.0f
                )
                daltaVoInfoResult.isExpanded = !daltaVoInfoResult.isExpanded
                return
            }
            17 -> {
                val twoOddsBetViewHolder = owner as TwoOddsBetViewHolder
                val daltaVoInfoResult = payload as DaltaVoInfoResult
                twoOddsBetViewHolder.group.setVisibility(
                    if (daltaVoInfoResult.isExpanded) 0 else 8
                )
                twoOddsBetViewHolder.arrow.setRotation(
                    if (daltaVoInfoResult.isExpanded) 0.0f else 180.0f
                )
                daltaVoInfoResult.isExpanded = !daltaVoInfoResult.isExpanded
                return
            }
            18 -> {
                val correctScoreViewHolder = owner as CorrectScoreViewHolder
                val daltaVoInfoResult = payload as DaltaVoInfoResult
                correctScoreViewHolder.recycler.setVisibility(
                    if (daltaVoInfoResult.isExpanded) 0 else 8
                )
                correctScoreViewHolder.arrow.setRotation(
                    if (daltaVoInfoResult.isExpanded) 0.0f else 180.0f
                )
                daltaVoInfoResult.isExpanded = !daltaVoInfoResult.isExpanded
                return
            }
            19 -> {
                val oddsViewHolder = owner as OddsViewHolder
                val daltaVoInfoResult = payload as DaltaVoInfoResult
                oddsViewHolder.itemGroup.setVisibility(
                    if (daltaVoInfoResult.isExpanded) 0 else 8
                )
                oddsViewHolder.arrow.setRotation(
                    if (daltaVoInfoResult.isExpanded) 0.0f else 180.0f
                )
                daltaVoInfoResult.isExpanded = !daltaVoInfoResult.isExpanded
                return
            }
            // As in kind 16, two views share the flag here: the recycler and homeAwayLayout.
            20 -> {
                val handicapViewHolder = owner as HandicapViewHolder
                val daltaVoInfoResult = payload as DaltaVoInfoResult
                handicapViewHolder.recycler.setVisibility(
                    if (daltaVoInfoResult.isExpanded) 0 else 8
                )
                handicapViewHolder.homeAwayLayout.setVisibility(
                    if (daltaVoInfoResult.isExpanded) 0 else 8
                )
                handicapViewHolder.arrow.setRotation(
                    if (daltaVoInfoResult.isExpanded) 0.0f else 180.0f
                )
                daltaVoInfoResult.isExpanded = !daltaVoInfoResult.isExpanded
                return
            }
            // The recycler and group both follow the flag.
            21 -> {
                val spreadViewHolder = owner as SpreadViewHolder
                val daltaVoInfoResult = payload as DaltaVoInfoResult
                spreadViewHolder.recycler.setVisibility(
                    if (daltaVoInfoResult.isExpanded) 0 else 8
                )
                spreadViewHolder.group.setVisibility(
                    if (daltaVoInfoResult.isExpanded) 0 else 8
                )
                spreadViewHolder.arrow.setRotation(
                    if (daltaVoInfoResult.isExpanded) 0.0f else 180.0f
                )
                daltaVoInfoResult.isExpanded = !daltaVoInfoResult.isExpanded
                return
            }
            22 -> {
                val totalViewHolder = owner as TotalViewHolder
                val daltaVoInfoResult = payload as DaltaVoInfoResult
                totalViewHolder.group.setVisibility(
                    if (daltaVoInfoResult.isExpanded) 0 else 8
                )
                totalViewHolder.arrow.setRotation(
                    if (daltaVoInfoResult.isExpanded) 0.0f else 180.0f
                )
                daltaVoInfoResult.isExpanded = !daltaVoInfoResult.isExpanded
                return
            }
            // Tapping a company other than the selected one selects it; tapping the selected one
            // clears the selection to null. For example, with 3 selected, tapping 3 gives null and
            // tapping 7 gives 7.
            23 -> {
                val companyFilterAdapter = owner as DaltaVoCompanyAdapter
                val company = payload as OddsResponse.Company
                val selectedId = companyFilterAdapter.selectedCompanyId
                val companyId = company.companyId
                if (selectedId == null || selectedId != companyId) {
                    companyFilterAdapter.selectedCompanyId = company.companyId
                } else {
                    companyFilterAdapter.selectedCompanyId = null
                }
                // notifyDataSetChanged rebinds every row, so both the previous and the new
                // selection redraw.
                companyFilterAdapter.notifyDataSetChanged()
            }
            // Kinds 24 and 25 behave alike, as do 26 and 27. Each passes the bean's originIndex
            // together with the bean. The owner may be null, in which case ?. skips the call.
            24 -> {
                val outcomeBean = payload as OutcomeBean
                val marketLineSelectListener =
                    owner as MarketLineSelectListener?
                marketLineSelectListener?.invoke(outcomeBean.originIndex, outcomeBean)
            }
            25 -> {
                var outcomeBean = payload as OutcomeBean
                var marketLineSelectListener = owner as MarketLineSelectListener?
                marketLineSelectListener?.invoke(outcomeBean.originIndex, outcomeBean)
                return
            }
            26 -> {
                val outcomeBean = payload as OutcomeBean
                val outcomeClick =
                    owner as OutcomeClickFunction?
                outcomeClick?.invoke(outcomeBean.originIndex, outcomeBean)
            }
            27 -> {
                var outcomeBean = payload as OutcomeBean
                var outcomeClick = owner as OutcomeClickFunction?
                outcomeClick?.invoke(
                    outcomeBean.originIndex,
                    outcomeBean
                )
                return
            }
            // Unlike kinds 24 to 27, the owner is cast as non-null here, so a null owner throws.
            28 -> {
                val norneVioMarketAdapter2 = owner as NorneVioMarketAdapter2
                val norneVioMarketUi = payload as NorneVioMarketUi
                // Only the market key is passed on, not the whole NorneVioMarketUi.
                norneVioMarketAdapter2.listener.invoke(norneVioMarketUi.key)
            }
            else -> {
                (owner as NorneVioMarketAdapter)
                    .onSelectionClick.invoke(payload as DaltaVoItem)
                return
            }
        }
    }
}
