/*
 * Binds the item_recommend_league_select layout: a ConstraintLayout root, also published as
 * clRecommendLeague, with a required ImageView and TextView. inflate passes the new tree to bind,
 * which casts the root and then looks up ivLeagueLogo and tvLeagueName in that order. bind builds
 * the binding once both are found, otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.tt.tosport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.contract.RootViewProvider;
import app.welberen.LazyUtils;

import com.tt.tosport.R;

public final class ItemRecommendLeagueSelectBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecommendLeague;

  @NonNull
  public final ImageView ivLeagueLogo;

  @NonNull
  public final TextView tvLeagueName;

  private ItemRecommendLeagueSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecommendLeague, @NonNull ImageView ivLeagueLogo,
      @NonNull TextView tvLeagueName) {
    this.rootView = rootView;
    this.clRecommendLeague = clRecommendLeague;
    this.ivLeagueLogo = ivLeagueLogo;
    this.tvLeagueName = tvLeagueName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendLeagueSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendLeagueSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent adds the root with addView
    // afterwards and so needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_league_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendLeagueSelectBinding bind(@NonNull View rootView) {
    // The root itself serves as clRecommendLeague; the cast comes before the lookups, so a
    // non-ConstraintLayout root throws ClassCastException even when children are missing.
    ConstraintLayout clRecommendLeague = (ConstraintLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivLeagueLogo;
      ImageView ivLeagueLogo = (ImageView) LazyUtils.findViewById(id, rootView);
      if (ivLeagueLogo == null) {
        break missingId;
      }

      // Searched only if ivLeagueLogo was found; with both absent, the error names ivLeagueLogo.
      id = R.id.tvLeagueName;
      TextView tvLeagueName = (TextView) LazyUtils.findViewById(id, rootView);
      if (tvLeagueName == null) {
        break missingId;
      }

      // The first two arguments are the same object, the root.
      return new ItemRecommendLeagueSelectBinding((ConstraintLayout) rootView, clRecommendLeague, ivLeagueLogo, tvLeagueName);
    }
    // Example: if tvLeagueName is absent, id holds R.id.tvLeagueName, so the message ends with its
    // full resource name ending in id/tvLeagueName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
