/*
 * Binds the title4 odds layout: a root LinearLayout with away and home name text views. Either
 * inflate overload creates the view and passes it to bind, which looks up tvAwayName and then
 * tvHomeName. It builds the holder only when both exist and otherwise throws an exception naming
 * the first missing id.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tt.tosport.R;

public final class LayoutOddsTitle4Binding implements RootViewProvider {
    private final LinearLayout rootView;
    public final TextView tvAwayName;
    public final TextView tvHomeName;

    public static LayoutOddsTitle4Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutOddsTitle4Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated without attaching it, so the parent only supplies layout params.
        // addView runs only when z is true, which then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_odds_title4, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // app.contract.RootViewProvider
    public LinearLayout getRoot() {
        return rootView;
    }

    private LayoutOddsTitle4Binding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.tvAwayName = textView;
        this.tvHomeName = textView2;
    }

    public static LayoutOddsTitle4Binding bind(View view) {
        // If tvAwayName is absent, i remains R.id.tvAwayName, the home lookup never runs, and the
        // message names the away view.
        int i = R.id.tvAwayName;
        TextView textView = (TextView) LazyUtils.findChildViewById(i, view);
        if (textView != null) {
            i = R.id.tvHomeName;
            TextView textView2 = (TextView) LazyUtils.findChildViewById(i, view);
            if (textView2 != null) {
                // The root is cast to LinearLayout only after both lookups succeed. A root of
                // another type throws ClassCastException.
                return new LayoutOddsTitle4Binding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
