/*
 * Binds the title3 odds layout, holding a linSelectPk container and away, home and market-line
 * text views under a root LinearLayout. inflate creates the view and hands it to bind. bind
 * resolves the four children in a fixed order, with each null check guarding the next. Any missing
 * child ends the chain with an exception naming it, so a binding is returned only when every field
 * is set.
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

public final class LayoutOddsTitle3Binding implements RootViewProvider {
    private final LinearLayout rootView;
    public final LinearLayout linSelectPk;
    public final TextView tvAwayName;
    public final TextView tvHomeName;
    public final TextView tvMarketLine;

    public static LayoutOddsTitle3Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutOddsTitle3Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated against viewGroup without attaching it. Only a true z adds it, and
        // that needs viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_odds_title3, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // app.contract.RootViewProvider
    public LinearLayout getRoot() {
        return rootView;
    }

    private LayoutOddsTitle3Binding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.linSelectPk = linearLayout2;
        this.tvAwayName = textView;
        this.tvHomeName = textView2;
        this.tvMarketLine = textView3;
    }

    public static LayoutOddsTitle3Binding bind(View view) {
        // Because i is updated before every lookup, the exception names the first child not found.
        // For example, a missing tvAwayName leaves i at R.id.tvAwayName and skips the home and
        // market-line lookups.
        int i = R.id.linSelectPk;
        LinearLayout linearLayout = (LinearLayout) LazyUtils.findChildViewById(i, view);
        if (linearLayout != null) {
            i = R.id.tvAwayName;
            TextView textView = (TextView) LazyUtils.findChildViewById(i, view);
            if (textView != null) {
                i = R.id.tvHomeName;
                TextView textView2 = (TextView) LazyUtils.findChildViewById(i, view);
                if (textView2 != null) {
                    i = R.id.tvMarketLine;
                    TextView textView3 = (TextView) LazyUtils.findChildViewById(i, view);
                    if (textView3 != null) {
                        // The cast of the root happens only here, after every lookup has
                        // succeeded. A root that is not a LinearLayout throws ClassCastException.
                        return new LayoutOddsTitle3Binding((LinearLayout) view, linearLayout, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
