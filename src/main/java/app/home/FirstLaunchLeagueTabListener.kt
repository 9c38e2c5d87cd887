/*
 * Keeps the league screen's second-tab flag in step with the selected tab and refreshes the tab
 * content on each selection.
 */
package app.home

import com.google.android.material.tabs.TabLayout
import com.tt.tosport.ui.home.FirstLaunchLeagueActivity

class FirstLaunchLeagueTabListener(private val activity: FirstLaunchLeagueActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // True only for the tab at index 1; any other tab sets it false.
        activity.isSecondTabSelected = activity.binding.tbView.getTabAt(1) == tab
        FirstLaunchLeagueActivity.refreshTabContent(activity)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
