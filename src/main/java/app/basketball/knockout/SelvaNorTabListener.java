/*
 * Styles tab titles on the league screen as the selection moves. A selected tab's title turns to
 * the main colour in bold sans-serif, and the tab is then passed to the activity's selectTab. An
 * unselected tab's title goes back to normal weight and the white_70 colour. Reselecting a tab
 * does nothing.
 */
package app.basketball.knockout;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.R;
import com.tt.tosport.ui.basketball.selvanor.BBSelvaNorActivity;

import androidx.core.content.ContextCompat;

public final class SelvaNorTabListener implements TabLayout.OnTabSelectedListener {
   public final BBSelvaNorActivity activity;
   public SelvaNorTabListener(BBSelvaNorActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onTabReselected(TabLayout.Tab tab) {}

   @Override
   public void onTabSelected(TabLayout.Tab tab) {
      TextView textView = null;
      // A null tab, a tab without a custom view, or a view without txtTitle skips all styling.
      // selectTab is still called with the tab, even a null one.
      View customView = tab == null ? null : tab.getCustomView();
      if (customView != null) {
         textView = (TextView) customView.findViewById(R.id.txtTitle);
      }
      if (textView != null) {
         textView.setTextColor(ContextCompat.getColor(activity, R.color.colorMain));
      }
      if (textView != null) {
         // Both states use 14sp, so only colour and weight mark the selected tab.
         textView.setTextSize(14.0F);
      }
      if (textView != null) {
         textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
      }
      BBSelvaNorActivity.Companion companion = BBSelvaNorActivity.Companion;
      activity.selectTab(tab);
   }

   @Override
   public void onTabUnselected(TabLayout.Tab tab) {
      View customView = tab == null ? null : tab.getCustomView();
      TextView textView = null;
      if (customView != null) {
         textView = (TextView) customView.findViewById(R.id.txtTitle);
      }
      if (textView != null) {
         textView.setTextSize(14.0F);
      }
      if (textView != null) {
         // A null family with NORMAL falls back to the default typeface, which undoes the bold
         // sans-serif set on selection.
         textView.setTypeface(null, Typeface.NORMAL);
      }
      if (textView != null) {
         textView.setTextColor(ContextCompat.getColor(activity, R.color.white_70));
      }
   }
}
