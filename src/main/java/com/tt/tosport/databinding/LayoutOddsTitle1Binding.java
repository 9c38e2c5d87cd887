/*
 * Binds the title1 odds layout, which exposes only its root LinearLayout and has no child lookups.
 * inflate creates the view and passes it to bind, which checks for null and casts.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tt.tosport.R;

public final class LayoutOddsTitle1Binding implements RootViewProvider {
    private final LinearLayout rootView;

    public static LayoutOddsTitle1Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated without attaching it and is added to viewGroup only when z is true, so
     * that case needs a non-null viewGroup.
     */
    public static LayoutOddsTitle1Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_odds_title1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // app.contract.RootViewProvider
    public LinearLayout getRoot() {
        return rootView;
    }

    private LayoutOddsTitle1Binding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static LayoutOddsTitle1Binding bind(View view) {
        // A null view throws NullPointerException with the message rootView. A root of another
        // type throws ClassCastException.
        if (view != null) {
            return new LayoutOddsTitle1Binding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
