/*
 * Gives typed access to a layout whose root is a TableRow, following an inflate-then-bind path:
 * inflate without attaching, add to the parent only when asked, then bind.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import com.tt.tosport.R;

public final class ItemOddsDetailAsianHandicapBinding implements RootViewProvider {
    private final TableRow rootView;

    public final TableRow tabView;

    public static ItemOddsDetailAsianHandicapBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOddsDetailAsianHandicapBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_odds_detail_asian_handicap, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; the one-argument inflate
            // passes null and false, so this line is skipped there.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public TableRow getRoot() {
        return rootView;
    }
    private ItemOddsDetailAsianHandicapBinding(final TableRow rootView, final TableRow tabView) {
        this.rootView = rootView;
        this.tabView = tabView;
    }

    public static ItemOddsDetailAsianHandicapBinding bind(final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself serves as tabView; with no ID lookup, the only failures are a null view
        // and a root that is not a TableRow.
        final TableRow tabView = (TableRow) rootView;

        return new ItemOddsDetailAsianHandicapBinding((TableRow) rootView, tabView);
    }
}
