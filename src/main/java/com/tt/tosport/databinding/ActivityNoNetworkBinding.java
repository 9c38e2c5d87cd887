/*
 * Defines a view binding for R.layout.activity_no_network that exposes only the root
 * ConstraintLayout, because it holds no child references. The inflate methods create the tree and
 * call bind, which only casts the root.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ActivityNoNetworkBinding implements RootViewProvider {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityNoNetworkBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_no_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNoNetworkBinding bind(@NonNull View rootView) {
        // With no children to look up, this explicit check is the only validation, and it throws a
        // NullPointerException naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ActivityNoNetworkBinding((ConstraintLayout) rootView);
    }
}
