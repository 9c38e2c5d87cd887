/*
 * Ties TabLayout selection to an OddsPointHeaderAdapter: when a tab is selected, it stores that
 * tab's index in the adapter and passes the tab's point value to the adapter's point filter
 * callback; reselecting or unselecting a tab does nothing.
 */
package com.tt.tosport.ui.matchdetail.adapter;

import kotlin.jvm.functions.Function1;

import com.google.android.material.tabs.TabLayout;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final OddsPointHeaderAdapter adapter;

    public TabSelectedListener(OddsPointHeaderAdapter oddsPointHeaderAdapter) {
        this.adapter = oddsPointHeaderAdapter;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position;
        // A null tab counts as position 0.
        if (tab != null) {
            position = tab.getPosition();
        } else {
            position = 0;
        }
        OddsPointHeaderAdapter oddsPointHeaderAdapter = this.adapter;
        // The index is stored before the callback runs, so the callback already sees the new
        // selection.
        oddsPointHeaderAdapter.selectedIndex = position;
        // getOrNull gives null for an index outside tabItems, e.g. position 5 with 3 items, and
        // the filter is then invoked with null.
        Pair nameValuePair = (Pair) CollectionsKt.getOrNull(oddsPointHeaderAdapter.tabItems, position);
        Integer num = nameValuePair != null ? (Integer) nameValuePair.getSecond() : null;
        Function1<Integer, kotlin.Unit> switchLambda = oddsPointHeaderAdapter.getPointFilter();
        if (switchLambda != null) {
            switchLambda.invoke(num);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
