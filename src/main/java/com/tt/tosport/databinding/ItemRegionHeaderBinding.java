/*
 * Binds the four child views of the item_region_header layout. Unlike the other item bindings, its
 * root is a LinearLayout. inflate inflates the layout, optionally adds it to a parent, and hands
 * the root to bind. bind looks up conRecommend, ivCheckBox, ivImage and tvName in order and throws
 * a NullPointerException naming the first missing one. ivCheckBox, ivImage and tvName share their
 * ids with item_region_choose, but each lookup searches only under this binding's root.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class ItemRegionHeaderBinding implements RootViewProvider {
  /**
   * Typed LinearLayout, matching the cast in bind; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout conRecommend;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView tvName;

  private ItemRegionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout conRecommend, @NonNull ImageView ivCheckBox,
      @NonNull ShapeableImageView ivImage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.conRecommend = conRecommend;
    this.ivCheckBox = ivCheckBox;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Callers get a LinearLayout here, not a ConstraintLayout as in the other item bindings.
    return rootView;
  }

  @NonNull
  public static ItemRegionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root, not parent, is returned; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_region_header, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A null from any lookup jumps past the return to the exception, with id naming the view that
    // was not found.
    missingId: {
      id = R.id.conRecommend;
      ConstraintLayout conRecommend = LazyUtils.findChildViewById(id, rootView);
      if (conRecommend == null) {
        break missingId;
      }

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

      // The cast to LinearLayout throws ClassCastException if the layout's root is of another
      // type.
      return new ItemRegionHeaderBinding((LinearLayout) rootView, conRecommend, ivCheckBox, ivImage,
          tvName);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
