/*
 * Binds the item_recommend_league_normal layout, whose ConstraintLayout root is exposed both
 * through getRoot and as the public field clRecommendLeague, plus one required ImageView. inflate
 * hands the new tree to bind, which casts the root first and then looks up ivLeagueLogo by id.
 * bind returns the binding or throws a NullPointerException naming the missing id.
 */
package com.tt.tosport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.contract.RootViewProvider;
import app.welberen.LazyUtils;

import com.tt.tosport.R;

public final class ItemRecommendLeagueNormalBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecommendLeague;

  @NonNull
  public final ImageView ivLeagueLogo;

  private ItemRecommendLeagueNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecommendLeague, @NonNull ImageView ivLeagueLogo) {
    this.rootView = rootView;
    this.clRecommendLeague = clRecommendLeague;
    this.ivLeagueLogo = ivLeagueLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendLeagueNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendLeagueNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so addView below controls it; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_recommend_league_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendLeagueNormalBinding bind(@NonNull View rootView) {
    // The root doubles as clRecommendLeague, so no lookup is done for it; this cast runs before
    // any child check, so a root of the wrong class throws ClassCastException instead of the
    // missing-view message.
    ConstraintLayout clRecommendLeague = (ConstraintLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivLeagueLogo;
      ImageView ivLeagueLogo = (ImageView) LazyUtils.findViewById(id, rootView);
      if (ivLeagueLogo == null) {
        break missingId;
      }

      // rootView and clRecommendLeague are passed the same object.
      return new ItemRecommendLeagueNormalBinding((ConstraintLayout) rootView, clRecommendLeague, ivLeagueLogo);
    }
    // The only id that can reach here is R.id.ivLeagueLogo, which the message reports by full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
