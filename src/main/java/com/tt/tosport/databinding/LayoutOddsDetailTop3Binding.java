/*
 * Binds the top3 odds-detail layout, exposing the required ivBbIcon image view and the root
 * LinearLayout as both rootView and llTitle. Either inflate overload creates the view and passes
 * it to bind, which throws when the icon cannot be found.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tt.tosport.R;

public final class LayoutOddsDetailTop3Binding implements RootViewProvider {
    private final LinearLayout rootView;
    public final ImageView ivBbIcon;
    public final LinearLayout llTitle;

    public static LayoutOddsDetailTop3Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutOddsDetailTop3Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated with viewGroup as parent for layout params only. Attaching it
        // through addView happens when z is true and then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_odds_detail_top3, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // app.contract.RootViewProvider
    public LinearLayout getRoot() {
        return rootView;
    }

    private LayoutOddsDetailTop3Binding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.ivBbIcon = imageView;
        this.llTitle = linearLayout2;
    }

    public static LayoutOddsDetailTop3Binding bind(View view) {
        int i = R.id.ivBbIcon;
        ImageView imageView = (ImageView) LazyUtils.findChildViewById(i, view);
        if (imageView != null) {
            // The same LinearLayout is passed as root and as llTitle, so the two fields never
            // differ.
            LinearLayout linearLayout = (LinearLayout) view;
            return new LayoutOddsDetailTop3Binding(linearLayout, imageView, linearLayout);
        }
        // Only a missing ivBbIcon leads here, so the message always names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
