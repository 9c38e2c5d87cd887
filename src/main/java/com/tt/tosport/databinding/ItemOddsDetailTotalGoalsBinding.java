/*
 * Binds a layout rooted in a TableRow: inflate creates it without attaching, adds it to parent
 * when attachToParent is true, and bind null-checks the view and exposes it as both the root and
 * tabView.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import com.tt.tosport.R;

public final class ItemOddsDetailTotalGoalsBinding implements RootViewProvider {
    private final TableRow rootView;

    public final TableRow tabView;

    public static ItemOddsDetailTotalGoalsBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOddsDetailTotalGoalsBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_odds_detail_total_goals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the row is added, so if its cast fails the row is already inside parent.
        return bind(root);
    }

    @Override
    public TableRow getRoot() {
        return rootView;
    }
    private ItemOddsDetailTotalGoalsBinding(final TableRow rootView, final TableRow tabView) {
        this.rootView = rootView;
        this.tabView = tabView;
    }

    public static ItemOddsDetailTotalGoalsBinding bind(final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast is the whole lookup: tabView is the root, and a non-TableRow root throws
        // ClassCastException.
        final TableRow tabView = (TableRow) rootView;

        return new ItemOddsDetailTotalGoalsBinding((TableRow) rootView, tabView);
    }
}
