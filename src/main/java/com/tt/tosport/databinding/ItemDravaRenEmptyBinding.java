/*
 * Wraps the item_bet_car_empty layout, whose root is a LinearLayout and whose children it does not
 * expose; the binding gives only typed access to that root.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tt.tosport.R;

public final class ItemDravaRenEmptyBinding implements RootViewProvider {
    private final LinearLayout rootView;

    private ItemDravaRenEmptyBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemDravaRenEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDravaRenEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bet_car_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDravaRenEmptyBinding bind(View rootView) {
        // Checked explicitly because the cast below accepts null and there is no child lookup that
        // would fail first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than LinearLayout throws ClassCastException here.
        return new ItemDravaRenEmptyBinding((LinearLayout) rootView);
    }
}
