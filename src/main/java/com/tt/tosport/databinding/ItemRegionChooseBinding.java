/*
 * Binds the three child views of the item_region_choose layout, with a ConstraintLayout root.
 * inflate inflates the layout, optionally attaches it, and calls bind. bind looks up ivCheckBox,
 * ivImage and tvName in that order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class ItemRegionChooseBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView tvName;

  /**
   * Called only from bind after all three views were found non-null.
   */
  private ItemRegionChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheckBox, @NonNull ShapeableImageView ivImage,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheckBox = ivCheckBox;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root; attaching, if requested, is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_region_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionChooseBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the exception below with id still holding that view's id; only a
    // full success reaches the return.
    missingId: {
      id = R.id.ivCheckBox;
      ImageView ivCheckBox = LazyUtils.findChildViewById(id, rootView);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ShapeableImageView ivImage = LazyUtils.findChildViewById(id, rootView);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = LazyUtils.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other type throws
      // ClassCastException.
      return new ItemRegionChooseBinding((ConstraintLayout) rootView, ivCheckBox, ivImage, tvName);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
