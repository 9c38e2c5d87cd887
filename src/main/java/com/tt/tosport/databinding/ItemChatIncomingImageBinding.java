/*
 * Binds an incoming image message row made of a frame container, the sender avatar, the image and
 * a time label, all found under a ConstraintLayout root. bind looks up each one by ID and breaks
 * out at the first null, so the exception after the block refers to the last ID tried. When all
 * four are present, they go to the constructor together with the cast root.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class ItemChatIncomingImageBinding implements RootViewProvider {
    private final ConstraintLayout rootView;

    public final FrameLayout imageContainer;

    /**
     * ivAvatar and ivImage have the same type, so only their IDs in bind tell them apart; swapping
     * the two R.id values would still compile but would exchange the two fields.
     */
    public final ShapeableImageView ivAvatar;

    public final ShapeableImageView ivImage;

    public final TextView tvTime;

    private ItemChatIncomingImageBinding(ConstraintLayout rootView, FrameLayout imageContainer,
            ShapeableImageView ivAvatar, ShapeableImageView ivImage, TextView tvTime) {
        this.rootView = rootView;
        this.imageContainer = imageContainer;
        this.ivAvatar = ivAvatar;
        this.ivImage = ivImage;
        this.tvTime = tvTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemChatIncomingImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemChatIncomingImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the row
        // while still returning the row, not the parent.
        View root = inflater.inflate(R.layout.item_chat_incoming_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemChatIncomingImageBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.imageContainer;
            FrameLayout imageContainer = (FrameLayout) LazyUtils.findView(id, rootView);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ShapeableImageView ivAvatar = (ShapeableImageView) LazyUtils.findView(id, rootView);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ShapeableImageView ivImage = (ShapeableImageView) LazyUtils.findView(id, rootView);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = (TextView) LazyUtils.findView(id, rootView);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemChatIncomingImageBinding((ConstraintLayout) rootView, imageContainer, ivAvatar, ivImage, tvTime);
        }
        // The string reuses the block label's name; it holds the resource name of the ID being
        // looked up when the break happened.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
