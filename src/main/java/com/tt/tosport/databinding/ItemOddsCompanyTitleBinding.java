/*
 * Wraps a layout whose root is a single TextView: the inflate overloads create the view, add it to
 * a parent only when asked, and pass it to bind, which wraps it so that the same view is exposed
 * as both the root and tvTitle.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tt.tosport.R;

public final class ItemOddsCompanyTitleBinding implements RootViewProvider {
    private final TextView rootView;

    public final TextView tvTitle;

    public static ItemOddsCompanyTitleBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOddsCompanyTitleBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_odds_company_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
    private ItemOddsCompanyTitleBinding(final TextView rootView, final TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    public static ItemOddsCompanyTitleBinding bind(final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is done here; the cast requires the inflated root itself to be a
        // TextView, otherwise ClassCastException, so tvTitle and rootView end up as one object.
        final TextView tvTitle = (TextView) rootView;

        return new ItemOddsCompanyTitleBinding((TextView) rootView, tvTitle);
    }
}
