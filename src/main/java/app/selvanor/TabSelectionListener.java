/*
 * Styles the custom tab titles of the activity's TabLayout as selection changes. A selected tab's
 * txtTitle gets the main colour and bold sans-serif, and the tab is then forwarded to the
 * activity's onTabSelected. An unselected tab returns to the normal typeface and a 70% white
 * colour. Reselection does nothing.
 */
package app.selvanor;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.R;
import com.tt.tosport.ui.selvanor.SelvaNorActivity;

import androidx.core.content.ContextCompat;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final SelvaNorActivity activity;

    public TabSelectionListener(SelvaNorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        View customView;
        TextView title;
        // Each lookup tolerates a null tab, a tab without a custom view, or a view lacking
        // txtTitle. Styling is then skipped, but the activity below is still notified, even with a
        // null tab.
        if (tab != null) {
            customView = tab.getCustomView();
        } else {
            customView = null;
        }

        if (customView != null) {
            title = (TextView)customView.findViewById(R.id.txtTitle);
        } else {
            title = null;
        }

        if (title != null) {
            title.setTextColor(ContextCompat.getColor(this.activity, R.color.colorMain));
        }

        if (title != null) {
            // The size is 14 sp in both states, so only colour and weight mark the selected tab.
            title.setTextSize(14.0F);
        }

        if (title != null) {
            title.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        }

        SelvaNorActivity.Companion launcher = SelvaNorActivity.Companion;
        // The activity is told only after the title is restyled; unselection sends it no matching
        // call.
        this.activity.onTabSelected(tab);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View customView;
        TextView title;
        if (tab != null) {
            customView = tab.getCustomView();
        } else {
            customView = null;
        }

        if (customView != null) {
            title = (TextView)customView.findViewById(R.id.txtTitle);
        } else {
            title = null;
        }

        if (title != null) {
            title.setTextSize(14.0F);
        }

        if (title != null) {
            // A null family with NORMAL style drops the bold sans-serif set on selection.
            title.setTypeface(null, Typeface.NORMAL);
        }

        if (title != null) {
            title.setTextColor(ContextCompat.getColor(this.activity, R.color.white_70));
        }

    }
}
