/*
 * Binds the item_happy_bet_selection_v2 layout: a ConstraintLayout root with three ImageViews, a
 * ProgressBar and two TextViews. The inflate overloads create the tree and delegate to bind. bind
 * looks up the six children in a fixed order and returns a binding only when every one is present;
 * otherwise it throws a NullPointerException naming the first missing id. The binding only holds
 * references; setting text, visibility or progress is left to its callers.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

/**
 * Implements RootViewProvider so code that takes that interface can reach the ConstraintLayout
 * root through getRoot.
 */
public final class ItemNorneVioSelectionV2Binding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final ImageView ivOddsDown;

  @NonNull
  public final ImageView ivOddsUp;

  @NonNull
  public final ProgressBar progressPending;

  @NonNull
  public final TextView tvSelectionLabel;

  @NonNull
  public final TextView tvSelectionOdds;

  /**
   * Private and called only from bind after all six lookups have returned non-null views.
   */
  private ItemNorneVioSelectionV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLocked, @NonNull ImageView ivOddsDown, @NonNull ImageView ivOddsUp,
      @NonNull ProgressBar progressPending, @NonNull TextView tvSelectionLabel,
      @NonNull TextView tvSelectionOdds) {
    this.rootView = rootView;
    this.ivLocked = ivLocked;
    this.ivOddsDown = ivOddsDown;
    this.ivOddsUp = ivOddsUp;
    this.progressPending = progressPending;
    this.tvSelectionLabel = tvSelectionLabel;
    this.tvSelectionOdds = tvSelectionOdds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNorneVioSelectionV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNorneVioSelectionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root instead of parent; parent is
    // used only for layout params and may be null.
    View root = inflater.inflate(R.layout.item_happy_bet_selection_v2, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNorneVioSelectionV2Binding bind(@NonNull View rootView) {
    // Assigned before each lookup so the error path reports the exact child that failed; for
    // example R.id.progress_pending if the three image lookups succeeded.
    int id;
    missingId: {
      id = R.id.iv_locked;
      ImageView ivLocked = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivLocked == null) {
        break missingId;
      }

      id = R.id.iv_odds_down;
      ImageView ivOddsDown = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivOddsDown == null) {
        break missingId;
      }

      id = R.id.iv_odds_up;
      ImageView ivOddsUp = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivOddsUp == null) {
        break missingId;
      }

      id = R.id.progress_pending;
      // The view under progress_pending must be a ProgressBar, or the cast throws
      // ClassCastException instead of reaching the null check.
      ProgressBar progressPending = (ProgressBar) LazyUtils.findChildViewById(id, rootView);
      if (progressPending == null) {
        break missingId;
      }

      id = R.id.tv_selection_label;
      TextView tvSelectionLabel = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvSelectionLabel == null) {
        break missingId;
      }

      id = R.id.tv_selection_odds;
      TextView tvSelectionOdds = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvSelectionOdds == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of any other type fails here even though all
      // six children were found.
      return new ItemNorneVioSelectionV2Binding((ConstraintLayout) rootView, ivLocked, ivOddsDown,
          ivOddsUp, progressPending, tvSelectionLabel, tvSelectionOdds);
    }
    // Resolves the failing id to its resource name, making the exception message name the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
