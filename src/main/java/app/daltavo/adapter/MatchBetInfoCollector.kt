/*
 * Each match bet-info event is turned into fragment UI updates. A loading event may show initial
 * progress. A success event parses the JSON list, marks each outcome's odds trend against the
 * previous snapshot, syncs cart state, rebuilds the filter tabs when their set changes, and
 * reapplies the tab filter. An error event ends loading and reports the error. Fragment fields
 * such as originalItems, items, tabs and loaded persist across emissions, so each event's effect
 * depends on the ones before it.
 */
package app.daltavo.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import app.scroll.AutoScrollTask
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment
import com.tt.tosport.ui.matchdetail.daltavo.FunBetFragmentInitViewModelTypeClosure1x1x1x1
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoInfoResult
import kotlinx.coroutines.flow.FlowCollector

class MatchBetInfoCollector(private val fragment: DaltaVoFragment) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> {
                if (!fragment.loaded && value.bool) {
                    fragment.showInitialProgress()
                }
            }

            is Event.SuccessEvent -> {
                fragment.finishInitialLoading()
                // The closure supplies the generic list Type that Gson needs, because a plain
                // class token would lose the element type.
                val listType = FunBetFragmentInitViewModelTypeClosure1x1x1x1().type
                val newItems =
                    Gson().fromJson<MutableList<DaltaVoInfoResult>>(value.result, listType)

                // 首次加载：保存不带状态的原始数据
                if (fragment.originalItems.isEmpty()) {
                    // If the parsed list is empty, originalItems stays empty, so the next success
                    // is handled as a first load again.
                    fragment.originalItems = newItems.map { item ->
                        item.copy(outcomes = item.outcomes.map { it.copy(oddsTrend = null) }.toMutableList())
                    }.toMutableList()
                    // After this line, items and originalItems refer to the same list.
                    fragment.items = fragment.originalItems
                } else {
                    // 给outcome赋状态更新
                    fragment.items = newItems.map { newItem ->
                        val oldItem =
                            fragment.originalItems.find { it.oddsTypeCode == newItem.oddsTypeCode }
                        val updatedOutcomes = newItem.outcomes.map { newOutcome ->
                            val oldOutcome = oldItem?.outcomes?.find { it.uid == newOutcome.uid }
                            // Outcomes are matched by uid inside the item with the same
                            // oddsTypeCode. If the old odds were 1.85, new odds of 1.90 give "up"
                            // and 1.80 give "down". Equal odds, or no earlier outcome, give null.
                            val status = when {
                                oldOutcome == null -> null
                                newOutcome.odds > oldOutcome.odds -> "up"
                                newOutcome.odds < oldOutcome.odds -> "down"
                                else -> null
                            }
                            newOutcome.copy(oddsTrend = status)
                        }.toMutableList()
                        newItem.copy(outcomes = updatedOutcomes)
                    }.toMutableList()

                    // The baseline is replaced with the fresh trend-free data, so each trend
                    // compares two consecutive snapshots.
                    fragment.originalItems = newItems.map { item ->
                        item.copy(outcomes = item.outcomes.map { it.copy(oddsTrend = null) }.toMutableList())
                    }.toMutableList()
                }

                // apply cart states and update ui
                fragment.syncCartStates(fragment.globalBetViewModel.betSelectionState.value, false)
                fragment.requireBinding.tvNoData.visibility = View.GONE


                // If the adapter is empty, the list is stretched to fill its parent. Otherwise
                // AutoScrollTask runs once, just before the list's next draw.
                if ((fragment.requireBinding.rvList.adapter?.itemCount ?: 0) == 0) {
                    fragment.requireBinding.rvList.layoutParams =
                        fragment.requireBinding.rvList.layoutParams.apply {
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                } else {
                    OneShotPreDrawListener.add(
                        fragment.requireBinding.rvList,
                        AutoScrollTask(fragment.requireBinding.rvList, fragment)
                    )
                }
                // Tab "1" is always present. For example, items with codes 9 and 4 add tabs "2"
                // and "3". Items with only other codes leave just "1". The label for "3" depends
                // on whether the sport has a draw outcome.
                var list = ArrayList<Pair<String, String>>()
                list.add(Pair("1", fragment.getString(R.string.str_bet_type_all)))
                if (fragment.items.isNotEmpty()) {
                    if (fragment.items.any { it.oddsTypeCode == 9 }) {
                        list.add(Pair("2", fragment.getString(R.string.str_bet_type_half)))
                    }
                    if (fragment.items.any { it.oddsTypeCode == 7 || it.oddsTypeCode == 6 || it.oddsTypeCode == 4 }) {
                        list.add(
                            Pair(
                                "3",
                                if (!fragment.sportType.odds.hasDrawOutcome) fragment.getString(R.string.str_bet_type_name_bb_rang_fen)
                                else fragment.getString(R.string.str_bet_type_name_handicap2)
                            )
                        )
                    }
                }
                // ArrayList equality compares the pairs element by element, so tabs are rebuilt
                // only when an id or label changes. If nothing changed, the current selection is
                // kept.
                if (list != fragment.tabs) {
                    fragment.tabs = list
                    fragment.selectedTab = 0
                    fragment.requireBinding.tabLayout.removeAllTabs()
                    // Listeners are cleared before tabs are added, so betListener is not attached
                    // twice and gets no callbacks during the rebuild.
                    fragment.requireBinding.tabLayout.clearOnTabSelectedListeners()
                    fragment.requireBinding.tabLayout.setSelectedTabIndicator(null)
                    fragment.requireBinding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                    for (item: Pair<String, String> in fragment.tabs) {
                        val tab = fragment.requireBinding.tabLayout.newTab()
                        val view = fragment.layoutInflater.inflate(
                            R.layout.tab_layout_odds_title, fragment.requireBinding.tabLayout, false
                        )
                        val textView = view.findViewById<TextView>(R.id.txtTitle)
                        textView.text = item.second
                        tab.customView = view
                        fragment.requireBinding.tabLayout.addTab(tab)
                    }
                    fragment.requireBinding.tabLayout.addOnTabSelectedListener(fragment.betListener)
                    if (fragment.requireBinding.tabLayout.tabCount > 0) {
                        fragment.selectedTab = 0
                        // TabLayout selects the first added tab while no listener is attached, so
                        // calling select() alone would not reach onTabSelected. The explicit call
                        // applies the first tab's choice.
                        fragment.requireBinding.tabLayout.getTabAt(0)?.let { t ->
                            t.select()
                            fragment.betListener.onTabSelected(t)
                        }
                    }
                }
                // This runs on every success, even when the tabs are unchanged, so new items are
                // filtered by the current selectedTab.
                fragment.applyTabFilter()
            }

            is Event.ErrorEvent -> {
                // The error message is shown only when the hosting activity is a BaseActivity.
                fragment.finishInitialLoading()
                (fragment.activity as? BaseActivity)
                    ?.handleErrorMessage(fragment.requireContext(), value.error)
            }

            else -> {}
        }
        // This reset runs after every event of any type, so a later LoadingEvent with a true flag
        // shows progress unless loaded is set to true elsewhere first.
        fragment.loaded = false
    }
}
