/*
 * Binds the top4 odds-detail layout, which holds only its root LinearLayout, also exposed as
 * llTitle. inflate creates the view and hands it to bind, which checks for null and casts without
 * looking up any child.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tt.tosport.R;

public final class LayoutOddsDetailTop4Binding implements RootViewProvider {
    private final LinearLayout rootView;
    /**
     * This is the same object as rootView, because bind passes the root in both positions.
     */
    public final LinearLayout llTitle;

    public static LayoutOddsDetailTop4Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutOddsDetailTop4Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_odds_detail_top4, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // app.contract.RootViewProvider
    public LinearLayout getRoot() {
        return rootView;
    }

    private LayoutOddsDetailTop4Binding(LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.llTitle = linearLayout2;
    }

    public static LayoutOddsDetailTop4Binding bind(View view) {
        // A null view throws NullPointerException with the message rootView. A root of another
        // type fails with ClassCastException at the cast.
        if (view != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            return new LayoutOddsDetailTop4Binding(linearLayout, linearLayout);
        }
        throw new NullPointerException("rootView");
    }
}
