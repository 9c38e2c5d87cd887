/*
 * Wraps the floating ad layout, whose root FrameLayout doubles as the conAdv container and holds
 * an ad image and a close button. inflate builds R.layout.ad_floating_layout and hands its root to
 * bind, which looks up the two child views and fails with the missing id if either is absent.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class AdFloatingLayoutBinding implements RootViewProvider {
  private final FrameLayout rootView;

  /**
   * conAdv and getRoot return the same object, so changes made through one are seen through the
   * other.
   */
  public final FrameLayout conAdv;

  public final ShapeableImageView imgAd;

  public final ImageView imgClose;

  private AdFloatingLayoutBinding(FrameLayout rootView, FrameLayout conAdv,
      ShapeableImageView imgAd, ImageView imgClose) {
    this.rootView = rootView;
    this.conAdv = conAdv;
    this.imgAd = imgAd;
    this.imgClose = imgClose;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AdFloatingLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdFloatingLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_floating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdFloatingLayoutBinding bind(View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The root is cast to FrameLayout before any id is set; a root of another type throws
    // ClassCastException before id is assigned, so the missing-id path never runs in that case.
    missingId: {
      // The root layout itself is the conAdv container.
      FrameLayout conAdv = (FrameLayout) rootView;

      // Only the two children need lookups; the container needs none because it is the root
      // itself.
      id = R.id.imgAd;
      ShapeableImageView imgAd = (ShapeableImageView) LazyUtils.findRequiredView(id, rootView);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = (ImageView) LazyUtils.findRequiredView(id, rootView);
      if (imgClose == null) {
        break missingId;
      }

      // The root is cast a second time here, but this is the same object already held in conAdv.
      return new AdFloatingLayoutBinding((FrameLayout) rootView, conAdv, imgAd, imgClose);
    }
    // Only imgAd or imgClose can reach this point, since the container is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
