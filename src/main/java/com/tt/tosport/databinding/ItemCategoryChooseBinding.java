/*
 * Wraps an inflated category-choice row and keeps typed references to its check-box image, shaped
 * image and name label. Both inflate overloads build the view tree and pass it to bind. bind can
 * also be called on a view that already exists; it resolves each child by ID and only then creates
 * the instance. A missing child stops bind with an exception naming that ID.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class ItemCategoryChooseBinding implements RootViewProvider {
    private final ConstraintLayout rootView;

    public final ImageView ivCheckBox;

    public final ShapeableImageView ivImage;

    public final TextView tvName;

    private ItemCategoryChooseBinding(ConstraintLayout rootView, ImageView ivCheckBox, ShapeableImageView ivImage,
            TextView tvName) {
        this.rootView = rootView;
        this.ivCheckBox = ivCheckBox;
        this.ivImage = ivImage;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemCategoryChooseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCategoryChooseBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand afterwards, so the returned view
        // is the row itself rather than the parent, while a non-null parent still supplies layout
        // params; with attachToParent true and a null parent, addView throws.
        View root = inflater.inflate(R.layout.item_category_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCategoryChooseBinding bind(View rootView) {
        int id;
        // Each break leaves the block at the first null lookup, and reaching the end means all
        // three children were found; for example, if only tvName is absent, id still holds
        // R.id.tvName and the exception names that resource.
        missingId: {
            id = R.id.ivCheckBox;
            ImageView ivCheckBox = (ImageView) LazyUtils.findView(id, rootView);
            if (ivCheckBox == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ShapeableImageView ivImage = (ShapeableImageView) LazyUtils.findView(id, rootView);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) LazyUtils.findView(id, rootView);
            if (tvName == null) {
                break missingId;
            }

            return new ItemCategoryChooseBinding((ConstraintLayout) rootView, ivCheckBox, ivImage, tvName);
        }
        // Reached only through a break; getResourceName turns the numeric ID left in id into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
