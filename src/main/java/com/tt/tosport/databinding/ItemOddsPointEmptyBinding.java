/*
 * Binds a layout that exposes only its FrameLayout root: inflate creates and optionally attaches
 * it, and bind just null-checks and casts, with no child lookups.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tt.tosport.R;

public final class ItemOddsPointEmptyBinding implements RootViewProvider {
    private final FrameLayout rootView;

    public static ItemOddsPointEmptyBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOddsPointEmptyBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_odds_point_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    private ItemOddsPointEmptyBinding(final FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static ItemOddsPointEmptyBinding bind(final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // With no children to find, the only failures are a null view, raising
        // NullPointerException with message rootView, and a non-FrameLayout root, raising
        // ClassCastException.
        return new ItemOddsPointEmptyBinding((FrameLayout) rootView);
    }
}
