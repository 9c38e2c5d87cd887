/*
 * Defines a view binding for the team-list screen in R.layout.activity_my_team_list, whose root is
 * a LinearLayout holding a no-data container, a RecyclerView and an included toolbar. The inflate
 * methods create the tree and call bind, which resolves the three children in order and throws if
 * one is missing.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class ActivityMyTeamListBinding implements RootViewProvider {
    /**
     * The root is a LinearLayout here, so getRoot returns that type, and bind's cast fails with
     * ClassCastException for any other root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout noData;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final LayoutToolBarBinding toolbar;

    private ActivityMyTeamListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout noData, @NonNull RecyclerView rvList,
            @NonNull LayoutToolBarBinding toolbar) {
        this.rootView = rootView;
        this.noData = noData;
        this.rvList = rvList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyTeamListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyTeamListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but not attached; attachToParent set to true requires a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.activity_my_team_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyTeamListBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so the throw names the first child that is
        // absent.
        int id;
        missingId: {
            id = R.id.noData;
            LinearLayout noData = LazyUtils.findChildView(id, rootView);
            if (noData != null) {
                id = R.id.rvList;
                RecyclerView rvList = LazyUtils.findChildView(id, rootView);
                if (rvList != null) {
                    id = R.id.toolbar;
                    View toolbar = LazyUtils.findChildView(id, rootView);
                    if (toolbar != null) {
                        LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);
                        // The toolbar check has no else branch; if the toolbar is missing, control
                        // falls off the block with id equal to R.id.toolbar and reaches the same
                        // throw.
                        return new ActivityMyTeamListBinding((LinearLayout) rootView, noData, rvList, binding_toolbar);
                    }
                } else {
                    break missingId;
                }
            } else {
                break missingId;
            }
        }
        // Turns the ID into a name, for example one ending in "id/rvList", for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
