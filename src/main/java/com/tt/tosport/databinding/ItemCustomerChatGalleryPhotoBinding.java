/*
 * Binds the item_customer_chat_gallery_photo layout, which has a FrameLayout root holding two
 * image views. The inflate overloads funnel into bind, which checks ivCheck and then ivPhoto and
 * raises a NullPointerException that names whichever of them it found missing first.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;

public final class ItemCustomerChatGalleryPhotoBinding implements RootViewProvider {
  /**
   * Declared as FrameLayout, so getRoot hands back that type and bind's cast depends on the
   * layout's root element.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Called only by bind, so both image fields are non-null whenever an instance exists.
   */
  private ItemCustomerChatGalleryPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCheck, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerChatGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerChatGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching keeps the parent's layout params without adding the view
    // twice.
    View root = inflater.inflate(R.layout.item_customer_chat_gallery_photo, parent, false);
    // Adding to a null parent here would throw, so attachToParent=true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerChatGalleryPhotoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // If ivCheck is absent the block exits at once, and ivPhoto is not looked up at all.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = LazyUtils.findChildViewById(id, rootView);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = LazyUtils.findChildViewById(id, rootView);
      if (ivPhoto == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a FrameLayout.
      return new ItemCustomerChatGalleryPhotoBinding((FrameLayout) rootView, ivCheck, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
