/*
 * Runs one position-driven action on a target object. The kind chosen at construction decides
 * which type the target is cast to and how the position is used: as a scroll index, a progress
 * value, a state, a pixel offset or a passed-on argument. A target of the wrong type for its kind
 * makes run throw ClassCastException.
 */
package app.scroll

import androidx.core.provider.FontsContractCompat.FontRequestCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.tt.tosport.ui.basketball.selvanor.LeagueSummaryFragment
import com.tt.tosport.ui.home.NewHomeFragment
import com.tt.tosport.ui.selvanor.knockout.KnockoutRoundFragment
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import com.tt.tosport.ui.matchdetail.NewsDetailDialog
import com.tt.tosport.ui.messages.CustomerServiceChatActivity
import app.ui.callbacks.KnockoutSmoothScroller
import app.dravaren.DravaRenAdapter

// Runs one of several position-based actions; kind selects the target type and the action.
class ScrollRestoreRunnable(
    val position: Int,
    val kind: Int,
    val target: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as FontRequestCallback).onTypefaceRequestFailed(position)
            }
            1 -> {
                val companion = LeagueSummaryFragment.Companion;
                (target as LeagueSummaryFragment).binding.pSession.setProgress(position)
            }
            // The null-safe calls make this do nothing when the tab binding or its list is absent.
            2 -> {
                val defaultTab = NewHomeFragment.DEFAULT_TAB;
                (target as NewHomeFragment).tabBinding?.rvFavoriteFilters?.smoothScrollToPosition(
                    position
                )
            }
            // The position is passed as the sheet's state value, not as an index.
            3 -> {
                (target as SideSheetBehavior<*>).setState(position)
            }
            4 -> {
                // The scroll goes to position minus one, so a position of 10 lands on row index 9.
                val defaultState = CustomerServiceChatActivity.Companion;
                (target as CustomerServiceChatActivity).binding.rvChat.scrollToPosition(position - 1);
            }
            5 -> {
                val companion = KnockoutRoundFragment.Companion;
                val fragment = target as KnockoutRoundFragment
                (fragment._binding.rcKnockout.layoutManager as LinearLayoutManager).startSmoothScroll(
                    KnockoutSmoothScroller(fragment.requireContext()).apply {
                        targetPosition = position
                    })
            }
            6 -> {
                val factory = GroupChatFragment.Companion;
                val fragment = target as GroupChatFragment
                // Nothing happens when there are no messages. Otherwise the position is clamped to
                // the last index, so a position of 8 with 5 messages scrolls to index 4.
                if (fragment.messages.isNotEmpty()) fragment.binding?.recyclerView?.smoothScrollToPosition(
                    position.coerceAtMost(
                        fragment.messages.lastIndex
                    )
                )
            }
            // Here the position is a vertical pixel offset, and the horizontal scroll is always
            // set to 0.
            7 -> {
                val companion = NewsDetailDialog.Companion;
                (target as NewsDetailDialog).binding?.webView?.scrollTo(0, position)
            }
            else -> {
                (target as DravaRenAdapter).onRowInputOpened(position)
            }
        }
    }
}
