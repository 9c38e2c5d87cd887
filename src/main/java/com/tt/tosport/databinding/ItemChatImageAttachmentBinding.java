/*
 * Binds a layout that is a single shaped image. The root view is cast to ShapeableImageView and
 * also stored as ivAttachment, so getRoot and ivAttachment refer to the same object. The inflate
 * overloads create that view and pass it to bind, which does no child lookups.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class ItemChatImageAttachmentBinding implements RootViewProvider {
    private final ShapeableImageView rootView;

    public final ShapeableImageView ivAttachment;

    private ItemChatImageAttachmentBinding(ShapeableImageView rootView, ShapeableImageView ivAttachment) {
        this.rootView = rootView;
        this.ivAttachment = ivAttachment;
    }

    @Override
    public ShapeableImageView getRoot() {
        return rootView;
    }

    public static ItemChatImageAttachmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemChatImageAttachmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the image itself; it is added to the
        // parent only when attachToParent is true, and a null parent then fails at addView.
        View root = inflater.inflate(R.layout.item_chat_image_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemChatImageAttachmentBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type throws ClassCastException here.
        ShapeableImageView ivAttachment = (ShapeableImageView) rootView;

        return new ItemChatImageAttachmentBinding((ShapeableImageView) rootView, ivAttachment);
    }
}
