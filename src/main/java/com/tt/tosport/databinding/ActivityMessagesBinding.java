/*
 * Defines a view binding for the screen in R.layout.activity_messages, which holds a divider, a
 * TabLayout, a ViewPager2 and an included toolbar. Either inflate method creates the tree and
 * hands it to bind. bind looks up each child in a fixed order and throws as soon as one is
 * missing, so every reference on a returned object is non-null.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.R;

public final class ActivityMessagesBinding implements RootViewProvider {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View tabDivider;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LayoutToolBarBinding toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityMessagesBinding(@NonNull ConstraintLayout rootView, @NonNull View tabDivider,
            @NonNull TabLayout tabLayout, @NonNull LayoutToolBarBinding toolbar,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabDivider = tabDivider;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller is responsible for
        // placing the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent without attaching it; it is added only when
        // attachToParent is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.activity_messages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessagesBinding bind(@NonNull View rootView) {
        // Records the ID currently being looked up, so that the throw below can name the first
        // missing view.
        int id;
        missingId: {
            // tabDivider is typed as a plain View, so any view class carrying this ID satisfies
            // the lookup.
            id = R.id.tabDivider;
            View tabDivider = LazyUtils.findChildView(id, rootView);
            if (tabDivider != null) {
                id = R.id.tabLayout;
                TabLayout tabLayout = LazyUtils.findChildView(id, rootView);
                if (tabLayout != null) {
                    id = R.id.toolbar;
                    View toolbar = LazyUtils.findChildView(id, rootView);
                    if (toolbar != null) {
                        // The toolbar binding is created before viewPager is checked, so it is
                        // built even when the ViewPager2 turns out to be missing.
                        LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);
                        id = R.id.viewPager;
                        ViewPager2 viewPager = LazyUtils.findChildView(id, rootView);
                        // With no else branch here, a missing viewPager falls off the end of the
                        // labeled block with id still set to R.id.viewPager.
                        if (viewPager != null) {
                            return new ActivityMessagesBinding((ConstraintLayout) rootView, tabDivider, tabLayout, binding_toolbar, viewPager);
                        }
                    } else {
                        break missingId;
                    }
                } else {
                    break missingId;
                }
            } else {
                break missingId;
            }
        }
        // Converts the ID into its resource name, for example one ending in "id/tabLayout", so the
        // exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
