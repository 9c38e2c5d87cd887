/*
 * Wraps the item_home_banner layout so callers reach its root and three child views through typed
 * fields instead of repeated lookups. Either inflate overload creates the view tree and hands it
 * to bind, which resolves each child by id and builds the instance. bind can also be called
 * directly on a tree that already exists, and the holder keeps nothing beyond these references,
 * fixed at construction.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.R;

public final class ItemHomeBannerBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up on its own: bind passes the root for both this and rootView, so both fields
   * refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clTopMatch;

  @NonNull
  public final LinearLayout points;

  @NonNull
  public final TabLayout tlMatchType;

  @NonNull
  public final ViewPager2 vpMatch;

  private ItemHomeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopMatch, @NonNull LinearLayout points,
      @NonNull TabLayout tlMatchType, @NonNull ViewPager2 vpMatch) {
    this.rootView = rootView;
    this.clTopMatch = clTopMatch;
    this.points = points;
    this.tlMatchType = tlMatchType;
    this.vpMatch = vpMatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // without adding it; a requested attach is done by hand next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    ConstraintLayout _rootView = (ConstraintLayout) rootView;
    int _id;
    missingId: {
      _id = R.id.points;
      @Nullable final LinearLayout points = (LinearLayout) LazyUtils.findView(_id, rootView);
      if (points == null) {
        break missingId;
      }

      _id = R.id.tlMatchType;
      @Nullable final TabLayout tlMatchType = (TabLayout) LazyUtils.findView(_id, rootView);
      if (tlMatchType == null) {
        break missingId;
      }

      _id = R.id.vpMatch;
      @Nullable final ViewPager2 vpMatch = (ViewPager2) LazyUtils.findView(_id, rootView);
      if (vpMatch == null) {
        break missingId;
      }

      return new ItemHomeBannerBinding(_rootView, _rootView, points, tlMatchType, vpMatch);
    }
    // Reached only through a break, so _id holds the first id whose lookup returned null. For
    // example, if points is found but tlMatchType is not, the message names tlMatchType.
    String resourceName = rootView.getResources().getResourceName(_id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
