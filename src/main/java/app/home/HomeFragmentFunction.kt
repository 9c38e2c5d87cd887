/*
 * Acts as a two-argument callback for the home fragment: kind 0 expands or collapses one match
 * group of a day page and patches the adapter in place, and any other kind forwards a bet
 * selection to collectSections. A toggle first rebuilds the page state through pageStore with that
 * group's flag flipped. It then maps page row indices onto adapter positions by adding the start
 * of the adapter's visible range. Only the rows hidden behind the group's first match are inserted
 * or removed, so the adapter's items, visibleCount and match index are updated together.
 */
package app.home

import app.collect.HomeItemAdapter
import app.collect.MiddleFirstMatchItem
import app.bet.BetSelectionState
import app.home.match.DayPage
import app.home.match.FirstMatchRow
import app.home.match.HomeMatchGroupToggleChange
import com.tt.tosport.ui.home.NewHomeFragment
import kotlin.coroutines.Continuation

/** kind 0：展开/折叠比赛分组并局部刷新首页列表；其他：收集投注选择状态。*/
class HomeFragmentFunction(
    private val fragment: NewHomeFragment,
    private val kind: Int,
) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        when (kind) {
            0 -> {
                val day = p1 as DayPage
                val groupKey = p2 as String
                // Taps are ignored while the fragment reports itself busy.
                if (fragment.isBusy()) return Unit

                val currentState = fragment.pageStore.getPageState(day)
                // 页面未加载、昨日以及今日进行中(Going)分组不做折叠
                if (!currentState.loaded || day == DayPage.YESTERDAY) return Unit
                if (day == DayPage.TODAY && groupKey == "Going") return Unit

                val group = currentState.groups.firstOrNull { it.key == groupKey } ?: return Unit
                // A group with a single match has nothing behind its first row, so there is
                // nothing to toggle.
                if (group.matches.size <= 1) return Unit

                val rowIndex = currentState.rows.indexOfFirst {
                    it.groupKey == groupKey && it is FirstMatchRow
                }
                if (rowIndex < 0) return Unit

                val expand = !group.isExpanded
                val groups = currentState.groups.map {
                    if (it.key == groupKey) it.copy(isExpanded = expand) else it
                }
                val newState = fragment.pageStore.buildPageState(day, ArrayList(groups))
                // Every match after the first is hidden when the group is collapsed; for example,
                // 4 matches give a hiddenCount of 3.
                val hiddenCount = group.matches.size - 1
                val rows = if (expand) {
                    // The hidden rows follow the anchor directly: with rowIndex 5 and hiddenCount
                    // 3, rows 6 to 8 of the rebuilt state are taken.
                    newState.rows.subList(rowIndex + 1, rowIndex + 1 + hiddenCount).toList()
                } else {
                    emptyList()
                }
                val change = HomeMatchGroupToggleChange(
                    page = day,
                    groupKey = groupKey,
                    anchorRowIndex = rowIndex,
                    expanded = expand,
                    insertedRows = rows,
                    removedRowCount = if (expand) 0 else hiddenCount,
                    state = newState,
                )
                val adapter = fragment.homeAdapter
                // The adapter is not patched when it is showing a different day page.
                if (adapter.currentPage != change.page) return Unit
                val visibleRange = adapter.getVisibleRange() ?: return Unit
                // Page rows are offset by the range start: a start of 10 and a rowIndex of 5 give
                // adapter position 15, so with hiddenCount 3 the rows go in or out at positions 16
                // to 18.
                val anchorAdapterPosition = visibleRange.start + change.anchorRowIndex
                val firstMatch = change.state.rows.getOrNull(change.anchorRowIndex) as? FirstMatchRow
                    ?: return Unit
                val items = adapter.items
                // Stops unless the adapter really holds a first-match item at the computed
                // position.
                if (items.getOrNull(anchorAdapterPosition) !is MiddleFirstMatchItem) return Unit
                val removeStart = anchorAdapterPosition + 1
                val removeEnd = removeStart + change.removedRowCount
                // A collapse needs every hidden row to still be in the list; otherwise the removal
                // range would run past the end of items.
                if (!change.expanded && removeEnd > items.size) return Unit
                items[anchorAdapterPosition] = MiddleFirstMatchItem(firstMatch)
                // Rebinding with a payload lets the adapter apply a partial bind to the anchor
                // instead of a full one.
                adapter.notifyItemChanged(
                    anchorAdapterPosition,
                    HomeItemAdapter.MIDDLE_SKIP_PAYLOAD
                )
                val rowsToShow = change.insertedRows
                if (change.expanded) {
                    val insertedItems = rowsToShow.map(HomeItemAdapter::toHomeItem)
                    // The toggle callback runs before the items change and receives the anchor
                    // position and the number of rows involved.
                    adapter.groupToggleCallback?.invoke(true, anchorAdapterPosition, insertedItems.size)
                    items.addAll(removeStart, insertedItems)
                    adapter.notifyItemRangeInserted(removeStart, insertedItems.size)
                } else if (change.removedRowCount > 0) {
                    adapter.groupToggleCallback?.invoke(false, anchorAdapterPosition, change.removedRowCount)
                    items.subList(removeStart, removeEnd).clear()
                    adapter.notifyItemRangeRemoved(removeStart, change.removedRowCount)
                }
                // visibleCount moves by the same number of rows that were inserted or removed,
                // before the match index is rebuilt from the new items.
                adapter.visibleCount += if (change.expanded) rowsToShow.size else -change.removedRowCount
                adapter.rebuildMatchIndex()
            }
            else -> {
                val selection = p1 as BetSelectionState
                // The caller's continuation is passed through and collectSections' result is
                // returned unchanged, so a suspended call propagates back to the caller.
                return fragment.collectSections(selection, p2 as Continuation<Any>)
            }
        }
        return Unit
    }
}
