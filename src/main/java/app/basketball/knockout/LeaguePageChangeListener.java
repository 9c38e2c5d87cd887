/*
 * Keeps the league screen in step when the ViewPager2 page changes. It records the selected page's
 * class as the activity's targetClass and selects the tab at the same position.
 */
package app.basketball.knockout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.ui.basketball.selvanor.BBSelvaNorActivity;

import kotlin.Pair;

public final class LeaguePageChangeListener extends ViewPager2.OnPageChangeCallback {
   public final BBSelvaNorActivity activity;
   public LeaguePageChangeListener(BBSelvaNorActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPageSelected(int positionL) {
      super.onPageSelected(positionL);
      // Positions outside listItems are ignored, so get cannot throw. For example, page 3 with a
      // three-item list does nothing.
      if (positionL >= 0 && positionL < activity.listItems.size()) {
         // Each listItems entry is a Pair whose first element is the page's Class.
         activity.targetClass = (Class) ((Pair) activity.listItems.get(positionL)).getFirst();
         TabLayout.Tab tabAt = activity.getBinding().tabLayout.getTabAt(positionL);
         // getTabAt returns null when the tab layout has no tab at that position.
         if (tabAt != null) {
            tabAt.select();
         }
      }
   }
}
