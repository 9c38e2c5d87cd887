/*
 * Inflates R.layout.item_msg_match_list and keeps final references to its root LinearLayout, an
 * ImageFilterView and a RecyclerView. Both inflate overloads pass the root to bind, which finds
 * the two children and builds the binding, or throws with the missing child's name.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class ItemMsgMatchListBinding implements RootViewProvider {
    private final LinearLayout rootView;

    public final ImageFilterView imgAvatar;

    public final RecyclerView recyclerView;

    public static ItemMsgMatchListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater,  null,  false);
    }

    public static ItemMsgMatchListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached, so that bind sees the layout root, then adds it to parent
        // only on request. A non-null parent is then required.
        View root = inflater.inflate(R.layout.item_msg_match_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ItemMsgMatchListBinding(LinearLayout rootView, ImageFilterView imgAvatar,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.recyclerView = recyclerView;
    }

    public static ItemMsgMatchListBinding bind(View rootView) {
        // Looks up each child in order; the first missing one is reported by its resource name.
        int id;
        // imgAvatar is looked up first. If it is missing, id stays R.id.imgAvatar and recyclerView
        // is never looked up.
        missingId: {
            id = R.id.imgAvatar;
            ImageFilterView imgAvatar = LazyUtils.findView(id, rootView);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = LazyUtils.findView(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            // Built only after both lookups succeed. The cast fails with ClassCastException if the
            // root is not a LinearLayout.
            return new ItemMsgMatchListBinding((LinearLayout) rootView, imgAvatar, recyclerView);
        }
        // Turns the failing ID into its resource name for the exception message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
