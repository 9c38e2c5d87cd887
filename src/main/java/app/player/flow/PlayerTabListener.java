/*
 * Restyles tab custom views as tabs are selected or unselected, and keeps the activity's view
 * pager on the selected tab. A selected tab's avatar and title take the main color, with a bold
 * sans-serif title. An unselected tab is tinted with the white_70 color and set back to the
 * default normal typeface. Both states keep 14sp text, and reselecting a tab does nothing.
 */
package app.player.flow;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.R;
import com.tt.tosport.ui.player.PlayerActivity;

import androidx.core.content.ContextCompat;

public final class PlayerTabListener implements TabLayout.OnTabSelectedListener {
    public final PlayerActivity activity;

    public PlayerTabListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        TextView textView;
        // Tabs without a custom view, or whose view lacks either child, simply skip the matching
        // style steps.
        View view = tab != null ? tab.getCustomView() : null;
        ImageView avatar = view != null ? (ImageView) view.findViewById(R.id.imgAvatar) : null;
        if (view != null) {
            textView = (TextView) view.findViewById(R.id.txtTitle);
        } else {
            textView = null;
        }
        PlayerActivity playerActivity = this.activity;
        if (avatar != null) {
            // SRC_IN replaces the icon's colors with the tint while keeping its alpha shape.
            avatar.setColorFilter(ContextCompat.getColor(playerActivity, R.color.colorMain), PorterDuff.Mode.SRC_IN);
        }
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(playerActivity, R.color.colorMain));
        }
        if (textView != null) {
            textView.setTextSize(14.0f);
        }
        if (textView != null) {
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        }
        int unused = PlayerActivity.DEFAULT_INDEX;
        // The pager moves only when it is not already on the tab's page, and it moves without
        // smooth scrolling; a null tab sends it to page 0.
        if (tab == null || playerActivity.binding().viewPager.getCurrentItem() != tab.getPosition()) {
            playerActivity.binding().viewPager.setCurrentItem(tab != null ? tab.getPosition() : 0, false);
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
        View view;
        TextView textView;
        if (tab != null) {
            view = tab.getCustomView();
        } else {
            view = null;
        }
        ImageView avatar = view != null ? (ImageView) view.findViewById(R.id.imgAvatar) : null;
        if (view != null) {
            textView = (TextView) view.findViewById(R.id.txtTitle);
        } else {
            textView = null;
        }
        PlayerActivity playerActivity = this.activity;
        if (avatar != null) {
            avatar.setColorFilter(ContextCompat.getColor(playerActivity, R.color.white_70), PorterDuff.Mode.SRC_IN);
        }
        if (textView != null) {
            textView.setTextSize(14.0f);
        }
        if (textView != null) {
            // A null family with the NORMAL style selects the default typeface, undoing the bold
            // sans-serif set on selection.
            textView.setTypeface(null, Typeface.NORMAL);
        }
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(playerActivity, R.color.white_70));
        }
    }
}
