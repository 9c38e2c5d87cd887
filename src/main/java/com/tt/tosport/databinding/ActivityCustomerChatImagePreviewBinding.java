/*
 * Holds typed references to the views of the chat image preview layout: a ZoomableImageView and a
 * nested toolbar binding under a FrameLayout root. Callers either inflate the layout, which then
 * calls bind, or pass an already inflated tree straight to bind. bind finds each required view and
 * stops at the first absent one; only when all are found does it build the holder that getRoot and
 * the public fields expose.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;
import com.tt.tosport.ui.messages.ZoomableImageView;

public final class ActivityCustomerChatImagePreviewBinding implements RootViewProvider {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZoomableImageView ivPreview;

  @NonNull
  public final LayoutToolBarBinding toolbar;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityCustomerChatImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ZoomableImageView ivPreview, @NonNull LayoutToolBarBinding toolbar) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerChatImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes have no container to resolve against, so the
    // caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerChatImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root by hand, so bind always gets the inflated
    // root itself; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_customer_chat_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerChatImagePreviewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the missing view's ID can be reported.
    int id;
    missingId: {
      id = R.id.ivPreview;
      ZoomableImageView ivPreview = LazyUtils.findView(id, rootView);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = LazyUtils.findView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCustomerChatImagePreviewBinding((FrameLayout) rootView, ivPreview,
          binding_toolbar);
    }
    // Reached only by a break, so id still holds the failed ID; for example it is R.id.toolbar
    // when ivPreview was found but the toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
