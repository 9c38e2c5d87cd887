/*
 * Lets the knockout fragment act both as pull-to-refresh listener and as tab builder for a
 * TabLayoutMediator. A refresh hides the spinner at once, then reloads the data. Each tab gets an
 * inflated view that shows its round's English name and checked state, and has a click handler
 * tied to its position.
 */
package app.ui.callbacks

import android.view.LayoutInflater
import android.widget.CheckedTextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.basketball.knockout.ActionClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tt.tosport.R
import com.tt.tosport.ui.selvanor.knockout.KnockoutFragment

class KnockoutTabHandler(private val fragment: KnockoutFragment) : SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy {
    override fun onRefresh() {
        fragment._binding.refreshLayout.isRefreshing = false
        fragment.reloadData()
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val customView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.item_knockout_tab, fragment._binding.rvTabs, false)
        val tabText = customView.findViewById<CheckedTextView>(R.id.tabText)
        // get(position) throws if rounds has fewer entries than there are tabs. A null result or
        // null rounds leaves the tab without a custom view.
        val stageInfo = fragment.result?.rounds?.get(position)
        stageInfo?.let { info ->
            tabText.text = info.nameEN
            tabText.isChecked = info.isSelected
            tab.customView = customView
            customView.setOnClickListener(ActionClickListener(position, 5, fragment))
        }
    }
}
