/*
 * Binds the top2 odds-detail layout, holding the icon and the home and away name text views, with
 * the root LinearLayout also serving as llTitle. inflate creates the view and delegates to bind.
 * bind looks up ivBbIcon, tvAwayName and tvHomeName in that order and stops at the first one that
 * is missing, so no partial binding is returned.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tt.tosport.R;

public final class LayoutOddsDetailTop2Binding implements RootViewProvider {
    private final LinearLayout rootView;
    public final ImageView ivBbIcon;
    public final LinearLayout llTitle;
    public final TextView tvAwayName;
    public final TextView tvHomeName;

    public static LayoutOddsDetailTop2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is false, so the view is attached only by addView when z is true, and that case
     * needs a non-null viewGroup.
     */
    public static LayoutOddsDetailTop2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_odds_detail_top2, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // app.contract.RootViewProvider
    public LinearLayout getRoot() {
        return rootView;
    }

    private LayoutOddsDetailTop2Binding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.ivBbIcon = imageView;
        this.llTitle = linearLayout2;
        this.tvAwayName = textView;
        this.tvHomeName = textView2;
    }

    public static LayoutOddsDetailTop2Binding bind(View view) {
        int i = R.id.ivBbIcon;
        ImageView imageView = (ImageView) LazyUtils.findChildViewById(i, view);
        if (imageView != null) {
            // The cast runs after the icon check but before the name lookups, so a root that is
            // not a LinearLayout fails with ClassCastException even if a later name is missing.
            LinearLayout linearLayout = (LinearLayout) view;
            i = R.id.tvAwayName;
            TextView textView = (TextView) LazyUtils.findChildViewById(i, view);
            if (textView != null) {
                i = R.id.tvHomeName;
                TextView textView2 = (TextView) LazyUtils.findChildViewById(i, view);
                if (textView2 != null) {
                    return new LayoutOddsDetailTop2Binding(linearLayout, imageView, linearLayout, textView, textView2);
                }
            }
        }
        // i holds the id of the lookup that failed. For example, if the icon and away name resolve
        // but the home name does not, i stays at R.id.tvHomeName and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
