/*
 * Mirrors TabLayout selection onto each tab's custom CheckedTextView tabText, checking it on
 * select and unchecking on unselect; tabs lacking that view are skipped, and reselection does
 * nothing.
 */
package app.ui.callbacks

import android.widget.CheckedTextView
import com.google.android.material.tabs.TabLayout
import com.tt.tosport.R

class StageTabSelectionListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val tabCheck: CheckedTextView? = tab.customView?.findViewById(R.id.tabText)
        if (tabCheck == null) return
        tabCheck.isChecked = true
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tabCheck: CheckedTextView? = tab.customView?.findViewById(R.id.tabText)
        if (tabCheck == null) return
        tabCheck.isChecked = false
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
