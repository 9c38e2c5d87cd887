/*
 * Binds the hot-match layout under a ConstraintLayout root. inflate creates and optionally
 * attaches it, and bind collects the ball image, hot icon, people image, match list and two labels
 * by id, plus an included advertisement layout that it wraps in its own ItemAdvertisementBinding.
 * clRecommendMatch is the root itself rather than a separate child. Lookups run in a fixed order,
 * and the first missing view stops binding with an exception naming its id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;
import com.tt.tosport.view.AutoImageView;

public final class LayoutHotMatchViewBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot(), not a nested container.
   */
  @NonNull
  public final ConstraintLayout clRecommendMatch;

  @NonNull
  public final ShapeableImageView ivBallTop;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final AutoImageView ivPeople;

  /**
   * Holds a nested binding, so the advertisement's views are reached through this object's fields
   * rather than directly.
   */
  @NonNull
  public final ItemAdvertisementBinding lyAdvBanner;

  @NonNull
  public final RecyclerView rvMatches;

  @NonNull
  public final TextView tvLeague;

  @NonNull
  public final TextView tvTitle;

  private LayoutHotMatchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecommendMatch, @NonNull ShapeableImageView ivBallTop,
      @NonNull ImageView ivHot, @NonNull AutoImageView ivPeople,
      @NonNull ItemAdvertisementBinding lyAdvBanner, @NonNull RecyclerView rvMatches,
      @NonNull TextView tvLeague, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRecommendMatch = clRecommendMatch;
    this.ivBallTop = ivBallTop;
    this.ivHot = ivHot;
    this.ivPeople = ivPeople;
    this.lyAdvBanner = lyAdvBanner;
    this.rvMatches = rvMatches;
    this.tvLeague = tvLeague;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotMatchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotMatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The manual addView keeps root as the inflated ConstraintLayout; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_hot_match_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotMatchViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast, so it needs no lookup and cannot trigger the missing-id path;
      // a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clRecommendMatch = (ConstraintLayout) rootView;

      id = R.id.ivBallTop;
      ShapeableImageView ivBallTop = (ShapeableImageView) LazyUtils.findView(id, rootView);
      if (ivBallTop == null) {
        break missingId;
      }

      id = R.id.ivHot;
      ImageView ivHot = (ImageView) LazyUtils.findView(id, rootView);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ivPeople;
      AutoImageView ivPeople = (AutoImageView) LazyUtils.findView(id, rootView);
      if (ivPeople == null) {
        break missingId;
      }

      id = R.id.lyAdvBanner;
      View lyAdvBanner = LazyUtils.findView(id, rootView);
      if (lyAdvBanner == null) {
        break missingId;
      }
      // The nested bind runs only after the include view is found; any exception it throws for its
      // own missing children passes straight out of this method rather than through the message
      // below.
      ItemAdvertisementBinding binding_lyAdvBanner = ItemAdvertisementBinding.bind(lyAdvBanner);

      id = R.id.rvMatches;
      RecyclerView rvMatches = (RecyclerView) LazyUtils.findView(id, rootView);
      if (rvMatches == null) {
        break missingId;
      }

      id = R.id.tvLeague;
      TextView tvLeague = (TextView) LazyUtils.findView(id, rootView);
      if (tvLeague == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) LazyUtils.findView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutHotMatchViewBinding((ConstraintLayout) rootView, clRecommendMatch, ivBallTop,
          ivHot, ivPeople, binding_lyAdvBanner, rvMatches, tvLeague, tvTitle);
    }
    // Reports the last id assigned, for example the name of R.id.rvMatches if the match list was
    // the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
