/*
 * Binds the bb top1 odds-detail layout, whose root LinearLayout is the only view it holds. inflate
 * creates the view and hands it to bind, which checks for null and casts without looking up any
 * child.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tt.tosport.R;

public final class LayoutOddsDetailBbTop1Binding implements RootViewProvider {
    private final LinearLayout rootView;
    /**
     * This is the same object as rootView, because bind passes the root in both positions.
     */
    public final LinearLayout llTitle;

    public static LayoutOddsDetailBbTop1Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutOddsDetailBbTop1Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_odds_detail_bb_top1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // app.contract.RootViewProvider
    public LinearLayout getRoot() {
        return rootView;
    }

    private LayoutOddsDetailBbTop1Binding(LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.llTitle = linearLayout2;
    }

    public static LayoutOddsDetailBbTop1Binding bind(View view) {
        // A null view throws NullPointerException with the message rootView. A root that is not a
        // LinearLayout fails with ClassCastException at the cast.
        if (view != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            return new LayoutOddsDetailBbTop1Binding(linearLayout, linearLayout);
        }
        throw new NullPointerException("rootView");
    }
}
