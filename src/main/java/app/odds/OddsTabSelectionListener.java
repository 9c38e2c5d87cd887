/*
 * Tab listener for an odds fragment: selecting a tab refreshes the fragment's odds display,
 * restyles the tab and refreshes the current child fragment if one exists, while unselecting
 * restores the unchecked background and dimmed title colour. Reselecting does nothing.
 */
package app.odds;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.R;
import com.tt.tosport.ui.matchdetail.odds.OddsFragmentNew;
import com.tt.tosport.ui.matchdetail.odds.child.BaseOddsChildFragment;

import androidx.core.content.ContextCompat;

public final class OddsTabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final OddsFragmentNew fragment;

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        OddsFragmentNew oddsFragmentNew = fragment;
        oddsFragmentNew.updateOddsDisplay();
        oddsFragmentNew.styleTab(tab);
        BaseOddsChildFragment baseOddsChildFragment = oddsFragmentNew.getChildFragment();
        // getChildFragment can return null, in which case only the fragment-level updates run.
        if (baseOddsChildFragment != null) {
            baseOddsChildFragment.refresh();
        }
    }


    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // A null tab or a tab without a custom view skips both resets.
        View customView = tab != null ? tab.getCustomView() : null;
        if (customView != null) {
            customView.setBackgroundResource(R.drawable.container_round_odds_title_uncheck);
        }
        TextView textView = customView != null ? ((TextView) customView.findViewById(R.id.txtTitle)) : null;
        if (textView != null) {
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity when this runs.
            textView.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.white_60));
        }
    }


    public OddsTabSelectionListener(OddsFragmentNew oddsFragmentNew) {
        this.fragment = oddsFragmentNew;
    }

}
