/*
 * Creates the tab-row holder and builds text-view tabs. It installs a single selection tracker and
 * later restyles the tabs to match a position. syncTabStyle selects the tab it highlights, which
 * can trigger the tracker installed by setTabListener.
 */
package app.home2

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemHomeTabLayoutBinding
import app.collect.TabLayoutItem
import androidx.core.content.ContextCompat

object TabViewFactory {
    fun create(parent: ViewGroup, onTabReady: (ItemHomeTabLayoutBinding) -> Unit): TabViewHolder {
        val binding = ItemHomeTabLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TabViewHolder(binding, onTabReady)
    }

    /**
     * The list order (yesterday, today, upcoming) matches positions 0 to 2 in TabSelectionTracker.
     */
    fun getTabTitles(): List<Int> = TabViewHolder.tabTitles

    fun createTabView(context: Context, title: String, isSelected: Boolean): TextView {
        return TextView(context).apply {
            text = title
            isAllCaps = false
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, if (isSelected) R.color.colorMain else R.color.white))
        }
    }

    fun setTabListener(tabLayout: TabLayout?, item: TabLayoutItem, onPageSelected: (Int) -> Unit) {
        if (tabLayout == null) return
        // All existing listeners are removed, including any added elsewhere, so repeated calls
        // leave exactly one tracker.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(TabSelectionTracker(tabLayout, item, onPageSelected))
    }

    fun syncTabStyle(tabLayout: TabLayout?, position: Int) {
        if (tabLayout == null) return
        for (i in 0 until tabLayout.tabCount) {
            // A tab without a TextView custom view is neither recoloured nor selected.
            val tv = tabLayout.getTabAt(i)?.customView as? TextView ?: continue
            tv.setTextColor(ContextCompat.getColor(tv.context, if (i == position) R.color.colorMain else R.color.white))
            if (i == position) {
                // Selecting a different tab fires onTabSelected on the tracker, while an already
                // selected tab goes to the no-op onTabReselected. A position out of range leaves
                // every tab white and none selected.
                tabLayout.getTabAt(i)?.select()
            }
        }
    }
}
