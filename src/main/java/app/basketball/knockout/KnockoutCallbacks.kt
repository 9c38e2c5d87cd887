/*
 * Handles pull-to-refresh and per-tab setup for the basketball knockout screen, acting on the
 * fragment it was given. A refresh turns the spinner off and reloads the knockout data. Each tab
 * gets a custom view showing its round name, and a click on it selects that tab through mode 0.
 */
package app.basketball.knockout

import android.view.LayoutInflater
import android.widget.CheckedTextView
import app.widget.RefreshListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tt.tosport.R
import com.tt.tosport.ui.basketball.selvanor.BBKnockoutFragment

class KnockoutCallbacks(val fragment: BBKnockoutFragment) : RefreshListener, TabLayoutMediator.TabConfigurationStrategy {

    override fun onRefresh() {
        // The refresh indicator is cleared at once instead of waiting for the load to finish.
        fragment.binding.refreshLayout.isRefreshing = false
        fragment.loadKnockout()
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.item_bb_knockout_tab, fragment.binding.rvTabs, false)
        val tabText: CheckedTextView = view.findViewById(R.id.tabText)
        // With no pager adapter or no round data, the tab keeps its default view and gets no click
        // listener.
        fragment.pagerAdapter?.rounds?.get(position)?.let { group ->
            tabText.text = group.roundName
            tab.customView = view
            view.setOnClickListener(ActionClickListener(position, 0, fragment))
        }
    }
}
