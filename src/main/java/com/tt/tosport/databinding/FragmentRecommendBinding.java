/*
 * Binds the recommend layout, whose root is itself a CustomRecyclerView, so no child lookup
 * happens and rootView and rcMatches both hold that same object.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tt.tosport.R;
import com.tt.tosport.view.CustomRecyclerView;

public final class FragmentRecommendBinding implements RootViewProvider {

    private final CustomRecyclerView rootView;

    public final CustomRecyclerView rcMatches;

    public static FragmentRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRecommendBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public CustomRecyclerView getRoot() {
        return this.rootView;
    }

    private FragmentRecommendBinding(CustomRecyclerView rootView, CustomRecyclerView rcMatches) {
        this.rootView = rootView;
        this.rcMatches = rcMatches;
    }

    public static FragmentRecommendBinding bind(View root) {
        // With no lookups, nothing else would dereference root, and casting null succeeds, so this
        // check is what keeps a null root out of the binding.
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's only bound view is the root itself; a root of any other type throws
        // ClassCastException here.
        CustomRecyclerView rcMatches = (CustomRecyclerView) root;

        return new FragmentRecommendBinding((CustomRecyclerView) root, rcMatches);
    }
}
