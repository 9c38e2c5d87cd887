/*
 * Holds the tab-row binding and a callback for when the tabs are ready. It also exposes the shared
 * factory and the three tab title resources.
 */
package app.home2

import com.tt.tosport.R
import com.tt.tosport.databinding.ItemHomeTabLayoutBinding

class TabViewHolder(val binding: ItemHomeTabLayoutBinding, val onTabReady: (ItemHomeTabLayoutBinding) -> Unit) : DravaRenDelayedAction(binding.root) {
    companion object {
        val factory = TabViewFactory
        /**
         * These are string resource ids in tab position order.
         */
        val tabTitles = listOf(
            R.string.s_match_yesterday,
            R.string.s_match_today,
            R.string.s_match_upcoming
        )
    }
}
