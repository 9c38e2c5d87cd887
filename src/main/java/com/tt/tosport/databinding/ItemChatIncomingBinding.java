/*
 * Binds an incoming chat row and keeps typed references to its attachment container, bubble,
 * avatar, message text and time label. inflate builds the tree from the row layout and passes it
 * to bind. bind looks up the five children by ID in a fixed order and creates the instance only
 * after all are found, casting the root to ConstraintLayout at that point. The first child that
 * cannot be found ends bind with a NullPointerException carrying its resource name, so no partly
 * filled binding is ever returned.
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

public final class ItemChatIncomingBinding implements RootViewProvider {
    private final ConstraintLayout rootView;

    public final FrameLayout attachmentContainer;

    public final ConstraintLayout bubble;

    public final ShapeableImageView ivAvatar;

    public final TextView tvText;

    public final TextView tvTime;

    private ItemChatIncomingBinding(ConstraintLayout rootView, FrameLayout attachmentContainer,
            ConstraintLayout bubble, ShapeableImageView ivAvatar, TextView tvText, TextView tvTime) {
        this.rootView = rootView;
        this.attachmentContainer = attachmentContainer;
        this.bubble = bubble;
        this.ivAvatar = ivAvatar;
        this.tvText = tvText;
        this.tvTime = tvTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemChatIncomingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemChatIncomingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_incoming, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemChatIncomingBinding bind(View rootView) {
        // Set before every lookup, so after a break it holds the ID of the child that was missing.
        int id;
        missingId: {
            // Lookups run in field order; if bubble and tvTime are both absent, only bubble is
            // reported, because the block exits at the first null.
            id = R.id.attachmentContainer;
            FrameLayout attachmentContainer = (FrameLayout) LazyUtils.findView(id, rootView);
            if (attachmentContainer == null) {
                break missingId;
            }

            id = R.id.bubble;
            ConstraintLayout bubble = (ConstraintLayout) LazyUtils.findView(id, rootView);
            if (bubble == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ShapeableImageView ivAvatar = (ShapeableImageView) LazyUtils.findView(id, rootView);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tvText;
            TextView tvText = (TextView) LazyUtils.findView(id, rootView);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = (TextView) LazyUtils.findView(id, rootView);
            if (tvTime == null) {
                break missingId;
            }

            // The root is cast only after every child was found, so a root of the wrong type shows
            // up as a ClassCastException, not as a missing-ID message.
            return new ItemChatIncomingBinding((ConstraintLayout) rootView, attachmentContainer, bubble, ivAvatar, tvText, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
