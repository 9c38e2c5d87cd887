/*
 * Binds the item_league_team_title1 layout: the root ConstraintLayout is exposed both privately
 * through getRoot and publicly as clRoot. bind finds six further children by id, in a fixed order,
 * before building the binding. inflate always finishes through bind, so a layout without one of
 * those ids yields a NullPointerException naming the first one missing, never a partly filled
 * object.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemLeagueTeamTitle1Binding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flExpand;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vClickItem;

  @NonNull
  public final View vTeam;

  private ItemLeagueTeamTitle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flExpand, @NonNull ImageView ivExpand,
      @NonNull ImageView ivLogo, @NonNull TextView tvTitle, @NonNull View vClickItem,
      @NonNull View vTeam) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flExpand = flExpand;
    this.ivExpand = ivExpand;
    this.ivLogo = ivLogo;
    this.tvTitle = tvTitle;
    this.vClickItem = vClickItem;
    this.vTeam = vTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueTeamTitle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root is standalone and carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueTeamTitle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to LayoutInflater only for layout params, and attachment happens below
    // and only when attachToParent is true. That path throws NullPointerException if the parent is
    // null.
    View root = inflater.inflate(R.layout.item_league_team_title1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueTeamTitle1Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // clRoot is the root view cast directly, not a lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here, before any id is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The ids fl_expand and iv_expand use snake case while their fields are flExpand and
      // ivExpand. A missing-view message shows the id spelling.
      id = R.id.fl_expand;
      FrameLayout flExpand = (FrameLayout) LazyUtils.findViewByIdDeep(id, rootView);
      if (flExpand == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = (ImageView) LazyUtils.findViewByIdDeep(id, rootView);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) LazyUtils.findViewByIdDeep(id, rootView);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) LazyUtils.findViewByIdDeep(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vClickItem;
      // vClickItem and vTeam are stored as plain View, so any widget type with these ids passes
      // without a cast.
      View vClickItem = LazyUtils.findViewByIdDeep(id, rootView);
      if (vClickItem == null) {
        break missingId;
      }

      id = R.id.vTeam;
      View vTeam = LazyUtils.findViewByIdDeep(id, rootView);
      if (vTeam == null) {
        break missingId;
      }

      // rootView and clRoot are the same object, cast twice to ConstraintLayout, so changes
      // through either field affect one view.
      return new ItemLeagueTeamTitle1Binding((ConstraintLayout) rootView, clRoot, flExpand,
          ivExpand, ivLogo, tvTitle, vClickItem, vTeam);
    }
    // Reached only after a break. If ivLogo is missing, for instance, fl_expand and iv_expand were
    // found first, and the message names ivLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
