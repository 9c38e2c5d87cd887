/*
 * Wraps the views of the item_league_team_all_league layout: inflate builds the view tree and
 * passes it to bind, which finds five required child views by id and stores them in public final
 * fields, and getRoot returns the top-level ConstraintLayout. Both inflate overloads end in bind,
 * so any binding they return has every field set. A layout lacking one of the ids fails with a
 * NullPointerException naming that id, and no partially filled binding is ever returned.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class ItemLeagueTeamAllLeagueBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArea;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ProgressBar progressExpand;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvArea;

  private ItemLeagueTeamAllLeagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArea, @NonNull ImageView ivArrow, @NonNull ProgressBar progressExpand,
      @NonNull RecyclerView rvList, @NonNull TextView tvArea) {
    this.rootView = rootView;
    this.ivArea = ivArea;
    this.ivArrow = ivArrow;
    this.progressExpand = progressExpand;
    this.rvList = rvList;
    this.tvArea = tvArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueTeamAllLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container and comes
    // back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueTeamAllLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets LayoutInflater build layout params
    // suited to that parent, and the attach decision is left to the flag below. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_league_team_all_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueTeamAllLeagueBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight to the throw below, while a full
    // match returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.ivArea;
      ImageView ivArea = (ImageView) LazyUtils.findViewByIdDeep(id, rootView);
      if (ivArea == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) LazyUtils.findViewByIdDeep(id, rootView);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.progress_expand;
      ProgressBar progressExpand = (ProgressBar) LazyUtils.findViewByIdDeep(id, rootView);
      if (progressExpand == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = (RecyclerView) LazyUtils.findViewByIdDeep(id, rootView);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = (TextView) LazyUtils.findViewByIdDeep(id, rootView);
      if (tvArea == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all five lookups have already succeeded.
      return new ItemLeagueTeamAllLeagueBinding((ConstraintLayout) rootView, ivArea, ivArrow,
          progressExpand, rvList, tvArea);
    }
    // This is reached only through a break. Lookups stop at the first miss, so if ivArrow is
    // absent the message names ivArrow even when rvList and tvArea are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
