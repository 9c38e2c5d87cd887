/*
 * Tab listener for a TeamDetailActivity: selecting a tab hands it to the activity's selectTab,
 * reselecting does nothing, and unselecting restyles the tab's title.
 */
package app.teamdetail3;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.R;
import com.tt.tosport.ui.teamdetail.TeamDetailActivity;
import androidx.core.content.ContextCompat;

public final class TeamTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final TeamDetailActivity activity;

    public TeamTabSelectedListener(TeamDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void onTabReselected(TabLayout.Tab tab) {}

    @Override public void onTabSelected(TabLayout.Tab tab) {
        activity.selectTab(tab);
    }

    @Override public void onTabUnselected(TabLayout.Tab tab) {
        // A tab without a custom view, or a view without txtTitle, is left unchanged; otherwise
        // the title returns to 14sp, normal weight and the white_70 color.
        View tv = tab == null ? null : tab.getCustomView();
        TextView txt = tv == null ? null : (TextView) tv.findViewById(R.id.txtTitle);
        if (txt != null) txt.setTextSize(14f);
        if (txt != null) txt.setTypeface(null, Typeface.NORMAL);
        if (txt != null) txt.setTextColor(ContextCompat.getColor(activity, R.color.white_70));
    }
}
