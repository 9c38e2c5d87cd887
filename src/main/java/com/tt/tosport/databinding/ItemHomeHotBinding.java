/*
 * Binds the item_home_hot layout to typed fields, so callers can reach its views without repeated
 * lookups. Either inflate overload builds the view tree and passes it to bind. bind resolves each
 * child by ID in a fixed order and stops at the first one it cannot find. The finished object only
 * holds references to views that live in whatever hierarchy the root is placed in.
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

public final class ItemHomeHotBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecommendMatch;

  @NonNull
  public final ShapeableImageView ivBall;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final AutoImageView ivPeople;

  /**
   * A wrapper around the included advertisement layout rather than a plain view; its own fields
   * are resolved by ItemAdvertisementBinding.bind.
   */
  @NonNull
  public final ItemAdvertisementBinding lyAdvBanner;

  @NonNull
  public final RecyclerView rvMatches;

  @NonNull
  public final TextView tvLeague;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecommendMatch, @NonNull ShapeableImageView ivBall,
      @NonNull ImageView ivHot, @NonNull AutoImageView ivPeople,
      @NonNull ItemAdvertisementBinding lyAdvBanner, @NonNull RecyclerView rvMatches,
      @NonNull TextView tvLeague, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRecommendMatch = clRecommendMatch;
    this.ivBall = ivBall;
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
  public static ItemHomeHotBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root
    // keeps only what the layout file declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so layout parameters can be generated from it, but attachment is
    // always false here and is done by addView below. Calling with attachToParent true and a null
    // parent therefore fails at that call.
    View root = inflater.inflate(R.layout.item_home_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHotBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      // The root itself serves as clRecommendMatch, so no lookup is needed. This cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clRecommendMatch = (ConstraintLayout) rootView;

      id = R.id.ivBall;
      ShapeableImageView ivBall = (ShapeableImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivBall == null) {
        break missingId;
      }

      id = R.id.ivHot;
      ImageView ivHot = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ivPeople;
      AutoImageView ivPeople = (AutoImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivPeople == null) {
        break missingId;
      }

      id = R.id.lyAdvBanner;
      View lyAdvBanner = LazyUtils.findChildViewById(id, rootView);
      if (lyAdvBanner == null) {
        break missingId;
      }
      // A required view missing inside the banner makes this nested bind throw its own exception
      // instead of breaking out here.
      ItemAdvertisementBinding binding_lyAdvBanner = ItemAdvertisementBinding.bind(lyAdvBanner);

      id = R.id.rvMatches;
      RecyclerView rvMatches = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
      if (rvMatches == null) {
        break missingId;
      }

      id = R.id.tvLeague;
      TextView tvLeague = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvLeague == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded and the nested banner bind returned.
      return new ItemHomeHotBinding((ConstraintLayout) rootView, clRecommendMatch, ivBall, ivHot,
          ivPeople, binding_lyAdvBanner, rvMatches, tvLeague, tvTitle);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
