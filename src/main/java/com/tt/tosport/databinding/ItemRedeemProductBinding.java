/*
 * Gives typed access to the eight child views of the item_redeem_product layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and passes its root to bind, and bind can also be
 * called on an existing view. bind finds ivEmpty, ivIcon, ivTag, the four TextViews and viewHeader
 * by id, in declaration order. It throws a NullPointerException naming the first id it cannot
 * find, so a binding that is returned never holds a null view.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class ItemRedeemProductBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivEmpty;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTagName;

  @NonNull
  public final FrameLayout viewHeader;

  /**
   * Stores the views exactly as bind found them; no checks happen here, because bind has already
   * rejected any null.
   */
  private ItemRedeemProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivEmpty, @NonNull ShapeableImageView ivIcon,
      @NonNull ImageView ivTag, @NonNull TextView tvPoint, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName, @NonNull TextView tvTagName,
      @NonNull FrameLayout viewHeader) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.ivIcon = ivIcon;
    this.ivTag = ivTag;
    this.tvPoint = tvPoint;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvTagName = tvTagName;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, typed concretely.
    return rootView;
  }

  @NonNull
  public static ItemRedeemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedeemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated item itself; parent, if
    // given, only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_redeem_product, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two arguments must be set
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedeemProductBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the constructor and falls through to the exception, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.ivEmpty;
      ShapeableImageView ivEmpty = LazyUtils.findChildViewById(id, rootView);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ShapeableImageView ivIcon = LazyUtils.findChildViewById(id, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = LazyUtils.findChildViewById(id, rootView);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = LazyUtils.findChildViewById(id, rootView);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = LazyUtils.findChildViewById(id, rootView);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = LazyUtils.findChildViewById(id, rootView);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      TextView tvTagName = LazyUtils.findChildViewById(id, rootView);
      if (tvTagName == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FrameLayout viewHeader = LazyUtils.findChildViewById(id, rootView);
      if (viewHeader == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException even when all eight children exist.
      return new ItemRedeemProductBinding((ConstraintLayout) rootView, ivEmpty, ivIcon, ivTag,
          tvPoint, tvPrice, tvProductName, tvTagName, viewHeader);
    }
    // Resolves the failing int id to its resource name for the message; this runs only after one
    // of the eight lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
