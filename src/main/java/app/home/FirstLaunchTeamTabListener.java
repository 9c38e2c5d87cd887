/*
 * Tab listener that records on the first-launch team activity whether the tab at position 1 is
 * selected, then asks the activity to refresh. Reselecting or unselecting does nothing.
 */
package app.home;

import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.ui.home.FirstLaunchTeamActivity;

public final class FirstLaunchTeamTabListener implements TabLayout.OnTabSelectedListener {

    public final FirstLaunchTeamActivity activity;

    public FirstLaunchTeamTabListener(FirstLaunchTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab counts as not being the second tab.
        boolean secondTab = tab != null && tab.getPosition() == 1;
        FirstLaunchTeamActivity activity = this.activity;
        activity.secondTabSelected = secondTab;
        // Called on every selection, whichever position was chosen.
        FirstLaunchTeamActivity.refreshTabContent(activity);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
