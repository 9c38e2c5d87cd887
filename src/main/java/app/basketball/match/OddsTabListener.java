/*
 * Reacts to odds tab changes in BBOddsFragmentNew. Selecting a tab updates the odds guess,
 * restyles the tab, refreshes the child odds fragment if there is one, and may log a Firebase
 * Analytics event. Unselecting resets the tab's custom view to the unchecked background and the
 * white_60 title colour. The selected look comes from the fragment's updateTabStyle and the
 * unselected look is set here, so a style change has to touch both places.
 */
package app.basketball.match;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tt.tosport.R;
import com.tt.tosport.ui.basketball.matchdetail.BBOddsFragmentNew;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Tab 切换时刷新子 Fragment、更新 Tab 样式并上报埋点。
 */
public final class OddsTabListener implements TabLayout.OnTabSelectedListener {
            public final BBOddsFragmentNew fragment;
    public OddsTabListener(BBOddsFragmentNew fragment){
        this.fragment = fragment;
    }
        @Override
        public final void onTabSelected(@Nullable TabLayout.Tab tab) {
            BBOddsFragmentNew.updateOddsGuess(fragment);
            fragment.updateTabStyle(tab);
            if (fragment.oddsChildFragment != null) {
                fragment.oddsChildFragment.refresh();
            }

            // 上报 Tab 点击事件
            long now = (long) System.currentTimeMillis();
            long last = (long)fragment.lastRefreshTime;
            long diff = now - last;
            // The event is logged only when the time since the fragment's lastRefreshTime is below
            // debounceMs. For example, with debounceMs at 500, a selection 300 ms later logs and
            // one 800 ms later does not.
            if (diff < fragment.debounceMs) {
                if (tab != null) {
                    // The tab position indexes getOddsTabs(), and an out-of-range position yields
                    // null through getOrNull. The pair's first element is the odds type code that
                    // picks the event name.
                    Pair pair = (Pair) CollectionsKt.getOrNull(fragment.getOddsTabs(), tab.getPosition());
                    String oddsType = (pair != null) ? (String) pair.getFirst() : null;
                    if (oddsType != null) {
                        String eventName;
                        switch (oddsType) {
                            case "1":
                                eventName = "click_odds_1x2";
                                break;
                            case "2":
                                eventName = "click_odds_handicap";
                                break;
                            case "3":
                                eventName = "click_odds_over_under";
                                break;
                            case "4":
                                eventName = "click_odds_corners";
                                break;
                            // Any other type code returns without logging; since this is the
                            // method's last step, nothing else is skipped.
                            default:
                                return;
                        }
                        FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent(eventName, null);
                    }
                }
            }
        }

        @Override
        public final void onTabUnselected(@Nullable TabLayout.Tab tab) {
            View customView = (tab != null) ? tab.getCustomView() : null;

                    if (customView != null) {
                        customView.setBackgroundResource(R.drawable.container_round_odds_title_uncheck);
                    }

             // With no custom view, neither the background nor the text colour changes, and a
             // custom view without txtTitle keeps its text colour.
             TextView textView = (customView != null) ? (TextView) customView.findViewById(R.id.txtTitle) : null;

                    if (textView != null) {
                        textView.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.white_60));
                    }

        }

        @Override
        public final void onTabReselected(@Nullable TabLayout.Tab tab) {
            // no-op
        }


}
