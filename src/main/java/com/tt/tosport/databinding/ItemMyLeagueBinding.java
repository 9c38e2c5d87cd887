/*
 * Wraps the item_my_league layout and keeps typed references to eight of its child views, so
 * callers reach them without repeated lookups. The inflate methods build the view tree and pass
 * its root to bind. bind looks up each child by resource ID and only then builds an instance. A
 * missing ID ends in an exception, so no half-filled binding is ever returned.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class ItemMyLeagueBinding implements RootViewProvider {
  /**
   * Root of the bound tree. It is kept private and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLeague;

  @NonNull
  public final ProgressBar progressExpand;

  @NonNull
  public final RecyclerView rvTeams;

  @NonNull
  public final TextView tvLeague;

  @NonNull
  public final View vClickItem;

  @NonNull
  public final View vLeague;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null.
   */
  private ItemMyLeagueBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCollect, @NonNull ImageView ivLeague,
      @NonNull ProgressBar progressExpand, @NonNull RecyclerView rvTeams,
      @NonNull TextView tvLeague, @NonNull View vClickItem, @NonNull View vLeague) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCollect = ivCollect;
    this.ivLeague = ivLeague;
    this.progressExpand = progressExpand;
    this.rvTeams = rvTeams;
    this.tvLeague = tvLeague;
    this.vClickItem = vClickItem;
    this.vLeague = vLeague;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static ItemMyLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params for that
    // parent. The addView below then does the attaching. When attachToParent is true, parent must
    // be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_my_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ItemMyLeagueBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the view that
    // was not found. Checks run in field order, so only the first missing view is reported. For
    // example, if ivArrow resolves but ivCollect does not, id is R.id.ivCollect.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) LazyUtils.find(id, rootView);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = (ImageView) LazyUtils.find(id, rootView);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivLeague;
      ImageView ivLeague = (ImageView) LazyUtils.find(id, rootView);
      if (ivLeague == null) {
        break missingId;
      }

      id = R.id.progress_expand;
      ProgressBar progressExpand = (ProgressBar) LazyUtils.find(id, rootView);
      if (progressExpand == null) {
        break missingId;
      }

      id = R.id.rv_teams;
      RecyclerView rvTeams = (RecyclerView) LazyUtils.find(id, rootView);
      if (rvTeams == null) {
        break missingId;
      }

      id = R.id.tvLeague;
      TextView tvLeague = (TextView) LazyUtils.find(id, rootView);
      if (tvLeague == null) {
        break missingId;
      }

      id = R.id.vClickItem;
      View vClickItem = LazyUtils.find(id, rootView);
      if (vClickItem == null) {
        break missingId;
      }

      id = R.id.vLeague;
      View vLeague = LazyUtils.find(id, rootView);
      if (vLeague == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException instead of the missing-view error.
      return new ItemMyLeagueBinding((ConstraintLayout) rootView, ivArrow, ivCollect, ivLeague,
          progressExpand, rvTeams, tvLeague, vClickItem, vLeague);
    }
    // Reached only through a break. getResourceName turns the stored ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
