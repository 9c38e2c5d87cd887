/*
 * Reacts to tab selection on the match-day tabs. It logs an analytics event for positions 0 to 2
 * and then reports the position to the caller.
 */
package app.home2

import app.collect.TabLayoutItem
import app.network.AppConfig
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics

class TabSelectionTracker(
    private val tabLayout: TabLayout,
    private val tabState: TabLayoutItem,
    private val onTabPosition: (Int) -> Unit,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Nothing happens when defaultPage is -1. With defaultPage 1, tapping tab 1 does nothing,
        // while tapping tab 2 logs "click_upcoming_matches" and reports 2.
        if (tabState.defaultPage != -1 && tab.position != tabState.defaultPage) {
            val analytics = FirebaseAnalytics.getInstance(tabLayout.context)
            when (tab.position) {
                0 -> analytics.logEvent("click_yesterday_matches", AppConfig.sportBundle(AppConfig.currentSportType))
                1 -> analytics.logEvent("click_today_live_matches", AppConfig.sportBundle(AppConfig.currentSportType))
                2 -> analytics.logEvent("click_upcoming_matches", AppConfig.sportBundle(AppConfig.currentSportType))
            }
            // Positions past 2 log nothing but are still reported.
            onTabPosition(tab.position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
