/*
 * Binds the item_chat_outgoing_image layout to typed references for its image, status icons,
 * sending indicator and time overlay. Both inflate overloads delegate to bind, which resolves nine
 * required children under the root in a fixed order and fails on the first one it cannot find. The
 * returned holder keeps the root privately and exposes each child as a final public field.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class ItemChatOutgoingImageBinding implements RootViewProvider {
  /**
   * Returned by getRoot as a ConstraintLayout; bind casts the supplied root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivSeen;

  @NonNull
  public final AppCompatImageView sendingCancel;

  @NonNull
  public final FrameLayout sendingIndicator;

  @NonNull
  public final AppCompatImageView sendingProgress;

  @NonNull
  public final LinearLayout timeOverlay;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to build an instance, and it passes only references that have
   * already been checked as non-null.
   */
  private ItemChatOutgoingImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout imageContainer, @NonNull ImageView ivFailed,
      @NonNull ShapeableImageView ivImage, @NonNull ImageView ivSeen,
      @NonNull AppCompatImageView sendingCancel, @NonNull FrameLayout sendingIndicator,
      @NonNull AppCompatImageView sendingProgress, @NonNull LinearLayout timeOverlay,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.ivFailed = ivFailed;
    this.ivImage = ivImage;
    this.ivSeen = ivSeen;
    this.sendingCancel = sendingCancel;
    this.sendingIndicator = sendingIndicator;
    this.sendingProgress = sendingProgress;
    this.timeOverlay = timeOverlay;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatOutgoingImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller places the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOutgoingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true, so the layout params still
    // come from parent and the view is added exactly once.
    View root = inflater.inflate(R.layout.item_chat_outgoing_image, parent, false);
    // Requires a non-null parent in this case, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOutgoingImageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in field order, and each one first stores its id so that a break leaves the
    // failing id behind. For example, if sendingIndicator is missing, the first five lookups
    // succeed, id becomes R.id.sendingIndicator, and the exception below names that resource.
    missingId: {
      id = R.id.imageContainer;
      FrameLayout imageContainer = LazyUtils.findChildViewById(id, rootView);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.ivFailed;
      ImageView ivFailed = LazyUtils.findChildViewById(id, rootView);
      if (ivFailed == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // The field types must match the views the layout declares for these ids. The lookup's
      // result is assigned straight to ShapeableImageView and AppCompatImageView without an
      // explicit cast.
      ShapeableImageView ivImage = LazyUtils.findChildViewById(id, rootView);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivSeen;
      ImageView ivSeen = LazyUtils.findChildViewById(id, rootView);
      if (ivSeen == null) {
        break missingId;
      }

      id = R.id.sendingCancel;
      AppCompatImageView sendingCancel = LazyUtils.findChildViewById(id, rootView);
      if (sendingCancel == null) {
        break missingId;
      }

      id = R.id.sendingIndicator;
      FrameLayout sendingIndicator = LazyUtils.findChildViewById(id, rootView);
      if (sendingIndicator == null) {
        break missingId;
      }

      id = R.id.sendingProgress;
      AppCompatImageView sendingProgress = LazyUtils.findChildViewById(id, rootView);
      if (sendingProgress == null) {
        break missingId;
      }

      id = R.id.timeOverlay;
      LinearLayout timeOverlay = LazyUtils.findChildViewById(id, rootView);
      if (timeOverlay == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = LazyUtils.findChildViewById(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ItemChatOutgoingImageBinding((ConstraintLayout) rootView, imageContainer, ivFailed,
          ivImage, ivSeen, sendingCancel, sendingIndicator, sendingProgress, timeOverlay, tvTime);
    }
    // Only the break path reaches this; the readable name makes the failure point to the exact id
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
