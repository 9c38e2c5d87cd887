/*
 * When invoked, returns one value from the home fragment chosen by caseId: the shared bet view
 * model, a match navigator, the index before paging starts, the roll item's range, the visible
 * range, whether animation is idle, the toolbar-to-list offset, or the fragment itself.
 */
package app.home

import com.tt.tosport.SportChitzApplication
import com.tt.tosport.ui.welberen.WelbeRenMatchNavigator
import com.tt.tosport.ui.home.NewHomeFragment

class NewHomeProvider(private val fragment: NewHomeFragment, private val caseId: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseId) {
        0 -> (fragment.context?.applicationContext as SportChitzApplication).globalBetViewModel
        1 -> WelbeRenMatchNavigator(fragment)
        // Yields -1 with no adapter, and also when pageStartIndex is 0.
        2 -> fragment.homeAdapter?.let { it.pageStartIndex - 1 } ?: -1
        // Index range covered by the roll item, clamped to the last adapter position
        3 -> run fl@{
            val result = fragment.homeAdapter?.run {
                val rollItem = rollTitleItem ?: return@fl null
                // With pageStartIndex 10 and visibleCount 3, start is 13. A negative
                // pageStartIndex falls back to the roll item's position, and indexOf gives -1 if
                // it is absent, which yields null.
                var start = if (pageStartIndex >= 0) pageStartIndex + visibleCount else items.indexOf(
                    rollItem
                )
                if (start >= 0 && start < items.size) {
                    var end = start + if (rollItem.isShow) rollItem.data.size else 0
                    val endMax = items.lastIndex
                    if (end > endMax) end = endMax
                    start..end
                } else null
            }
            result
        }
        4 -> fragment.homeAdapter?.getVisibleRange()
        5 -> {
            val itemAnimator = fragment.itemAnimator
            !(itemAnimator != null && itemAnimator.isRunning)
        }
        6 -> fragment.binding!!.inToolbar.bottom - fragment.binding!!.recyclerView.top
        else -> fragment
    }
}
