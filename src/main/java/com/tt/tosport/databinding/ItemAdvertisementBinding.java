/*
 * Binds the item_advertisement layout, whose FrameLayout root doubles as the conAdv field, plus
 * two image views found by id. ItemAdHomeBinding reaches it by calling bind on a view it has
 * already found, while inflate serves standalone use. bind collects the views inside a labelled
 * block and reports the first missing id through a NullPointerException.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class ItemAdvertisementBinding implements RootViewProvider {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final FrameLayout conAdv;

  @NonNull
  public final ShapeableImageView imgAd;

  @NonNull
  public final ImageView imgClose;

  private ItemAdvertisementBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout conAdv,
      @NonNull ShapeableImageView imgAd, @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.conAdv = conAdv;
    this.imgAd = imgAd;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertisementBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException before any id is checked. id is definitely assigned at the throw only
    // because every break comes after it is set.
    missingId: {
      // The root view itself is the conAdv container
      FrameLayout conAdv = (FrameLayout) rootView;

      id = R.id.imgAd;
      ShapeableImageView imgAd = LazyUtils.findView(id, rootView);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = LazyUtils.findView(id, rootView);
      if (imgClose == null) {
        break missingId;
      }

      // Reached once both image views are present; the root is passed twice, as rootView and as
      // conAdv.
      return new ItemAdvertisementBinding((FrameLayout) rootView, conAdv, imgAd, imgClose);
    }
    // id here holds imgAd's or imgClose's id, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
