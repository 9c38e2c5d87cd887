/*
 * Binds the top1 odds-detail layout and exposes its ivBbIcon image view and its root LinearLayout,
 * which also serves as llTitle. Either inflate overload creates the view and passes it to bind.
 * bind requires ivBbIcon and throws if it cannot be found.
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

public final class LayoutOddsDetailTop1Binding implements RootViewProvider {
    private final LinearLayout rootView;
    public final ImageView ivBbIcon;
    public final LinearLayout llTitle;

    public static LayoutOddsDetailTop1Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutOddsDetailTop1Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view takes layout params from viewGroup but is not attached. It is added only when z
        // is true, which then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_odds_detail_top1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // app.contract.RootViewProvider
    public LinearLayout getRoot() {
        return rootView;
    }

    private LayoutOddsDetailTop1Binding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.ivBbIcon = imageView;
        this.llTitle = linearLayout2;
    }

    public static LayoutOddsDetailTop1Binding bind(View view) {
        int i = R.id.ivBbIcon;
        ImageView imageView = (ImageView) LazyUtils.findChildViewById(i, view);
        if (imageView != null) {
            // The root is passed twice, so llTitle and rootView refer to the same object.
            LinearLayout linearLayout = (LinearLayout) view;
            return new LayoutOddsDetailTop1Binding(linearLayout, imageView, linearLayout);
        }
        // Reached only when the ivBbIcon lookup returned null, so the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
