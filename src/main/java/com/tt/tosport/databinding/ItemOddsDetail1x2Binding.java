/*
 * Binds a layout whose root is a TableRow: inflate always inflates detached, adds the view to the
 * parent itself when attachToParent is true, then hands it to bind, which checks for null and
 * wraps it.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import com.tt.tosport.R;

public final class ItemOddsDetail1x2Binding implements RootViewProvider {
    private final TableRow rootView;

    public final TableRow tabView;

    public static ItemOddsDetail1x2Binding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOddsDetail1x2Binding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_odds_detail_1x2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public TableRow getRoot() {
        return rootView;
    }
    private ItemOddsDetail1x2Binding(final TableRow rootView, final TableRow tabView) {
        this.rootView = rootView;
        this.tabView = tabView;
    }

    public static ItemOddsDetail1x2Binding bind(final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // tabView is the root cast to TableRow, not a child found by ID, so both fields point to
        // the same row; a root of another type fails with ClassCastException.
        final TableRow tabView = (TableRow) rootView;

        return new ItemOddsDetail1x2Binding((TableRow) rootView, tabView);
    }
}
