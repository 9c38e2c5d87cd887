/*
 * Binds the item_home_advert_banner layout: a ConstraintLayout root that is also exposed as
 * clAdvert, plus an ImageView and a plain View. inflate creates the tree and hands it to bind.
 * bind takes the root as clAdvert directly, looks up the other two children by id and throws if
 * either is missing.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemHomeAdvertBannerBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdvert;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final View vBg;

  private ItemHomeAdvertBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdvert, @NonNull ImageView ivAd, @NonNull View vBg) {
    this.rootView = rootView;
    this.clAdvert = clAdvert;
    this.ivAd = ivAd;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAdvertBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAdvertBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is its own root; it is added to parent
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_advert_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAdvertBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clAdvert needs no lookup because it is the root itself, so it is the same object that
      // getRoot() returns; a root that is not a ConstraintLayout fails this cast.
      ConstraintLayout clAdvert = (ConstraintLayout) rootView;

      id = R.id.ivAd;
      ImageView ivAd = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.vBg;
      // vBg is kept as a plain View with no cast, so the layout may use any view type for this id.
      View vBg = LazyUtils.findChildViewById(id, rootView);
      if (vBg == null) {
        break missingId;
      }

      // rootView is passed both as the root and as clAdvert, so the two fields refer to one view.
      return new ItemHomeAdvertBannerBinding((ConstraintLayout) rootView, clAdvert, ivAd, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
