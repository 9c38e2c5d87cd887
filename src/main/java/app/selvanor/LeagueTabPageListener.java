/*
 * Keeps the tab strip and the activity's targetClass in step with the page ViewPager2 shows. On
 * each selection it takes the class from the seasonQueue pair at that position and selects the
 * matching tab.
 */
package app.selvanor;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.ui.selvanor.SelvaNorActivity;

import kotlin.Pair;

public final class LeagueTabPageListener extends ViewPager2.OnPageChangeCallback {
    public final SelvaNorActivity activity;

    public LeagueTabPageListener(SelvaNorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // Positions outside the queue are ignored, leaving targetClass and the selected tab
        // unchanged.
        if (position >= 0 && position < this.activity.seasonQueue.size()) {
            this.activity.targetClass = (Class)((Pair)this.activity.seasonQueue.get(position)).getFirst();
            TabLayout.Tab tab = this.activity.getBinding().tabLayout.getTabAt(position);
            if (tab != null) {
                tab.select();
            }
        }

    }
}
