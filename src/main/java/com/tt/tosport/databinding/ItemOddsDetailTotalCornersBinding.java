/*
 * Wraps a TableRow-rooted layout in a binding whose tabView and root are one view; inflate creates
 * the row detached, optionally adds it to the parent, and bind checks it for null before casting.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import com.tt.tosport.R;

public final class ItemOddsDetailTotalCornersBinding implements RootViewProvider {
    private final TableRow rootView;

    public final TableRow tabView;

    public static ItemOddsDetailTotalCornersBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOddsDetailTotalCornersBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the row itself rather than
        // the parent, which is what bind needs.
        final View root = inflater.inflate(R.layout.item_odds_detail_total_corners, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public TableRow getRoot() {
        return rootView;
    }
    private ItemOddsDetailTotalCornersBinding(final TableRow rootView, final TableRow tabView) {
        this.rootView = rootView;
        this.tabView = tabView;
    }

    public static ItemOddsDetailTotalCornersBinding bind(final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Same object as rootView; a view of any other type throws ClassCastException.
        final TableRow tabView = (TableRow) rootView;

        return new ItemOddsDetailTotalCornersBinding((TableRow) rootView, tabView);
    }
}
