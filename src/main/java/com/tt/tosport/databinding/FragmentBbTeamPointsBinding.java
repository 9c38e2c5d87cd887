/*
 * Gives the fragment_bb_team_points layout typed, final handles to its views so callers skip
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which pass the new tree to bind, or hands an existing tree straight to bind. bind checks every
 * required child in a fixed order, and only when all are present does it call the private
 * constructor. The first missing view aborts with an exception that names its resource. The root
 * must itself be a ToSportRefreshLayout, which is also exposed as refreshLayout.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;
import com.tt.tosport.component.ToSportRefreshLayout;
import com.tt.tosport.view.AutoImageView;
import com.tt.tosport.view.ConflictFixRecyclerView;

public final class FragmentBbTeamPointsBinding implements RootViewProvider {
  @NonNull
  private final ToSportRefreshLayout rootView;

  @NonNull
  public final ImageView btnChangeData;

  @NonNull
  public final ImageView ivAwayArraw;

  @NonNull
  public final ImageView ivHomeArraw;

  @NonNull
  public final AutoImageView ivLeagueLogo;

  @NonNull
  public final LinearLayout llSelectSeason;

  @NonNull
  public final LinearLayout llSelectTeam;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final ProgressBar progressInitialLoading;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbAway;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final ConflictFixRecyclerView rcPoints;

  /**
   * Not found by id: bind fills it by casting the root, so it always points at rootView.
   */
  @NonNull
  public final ToSportRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgSelectTeam;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvSeason;

  /**
   * Private, so instances come only from bind, which has already rejected every missing view
   * before this runs.
   */
  private FragmentBbTeamPointsBinding(@NonNull ToSportRefreshLayout rootView,
      @NonNull ImageView btnChangeData, @NonNull ImageView ivAwayArraw,
      @NonNull ImageView ivHomeArraw, @NonNull AutoImageView ivLeagueLogo,
      @NonNull LinearLayout llSelectSeason, @NonNull LinearLayout llSelectTeam,
      @NonNull LinearLayout noData, @NonNull ProgressBar progressInitialLoading,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbAway, @NonNull RadioButton rbHome,
      @NonNull ConflictFixRecyclerView rcPoints, @NonNull ToSportRefreshLayout refreshLayout,
      @NonNull RadioGroup rgSelectTeam, @NonNull TextView tvLeagueName, @NonNull TextView tvSeason) {
    this.rootView = rootView;
    this.btnChangeData = btnChangeData;
    this.ivAwayArraw = ivAwayArraw;
    this.ivHomeArraw = ivHomeArraw;
    this.ivLeagueLogo = ivLeagueLogo;
    this.llSelectSeason = llSelectSeason;
    this.llSelectTeam = llSelectTeam;
    this.noData = noData;
    this.progressInitialLoading = progressInitialLoading;
    this.rbAll = rbAll;
    this.rbAway = rbAway;
    this.rbHome = rbHome;
    this.rcPoints = rcPoints;
    this.refreshLayout = refreshLayout;
    this.rgSelectTeam = rgSelectTeam;
    this.tvLeagueName = tvLeagueName;
    this.tvSeason = tvSeason;
  }

  @Override
  @NonNull
  public ToSportRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBbTeamPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbTeamPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params; attaching by hand
    // below keeps the returned view the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_bb_team_points, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBbTeamPointsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a failed lookup it still names the view
    // that was missing.
    int id;
    // Any null result breaks out of this block, skipping the return and falling to the throw.
    // Lookups run in field order, so only the first gap is reported; with both rbAll and tvSeason
    // absent, the message names rbAll.
    missingId: {
      id = R.id.btnChangeData;
      ImageView btnChangeData = (ImageView) LazyUtils.findChildView(id, rootView);
      if (btnChangeData == null) {
        break missingId;
      }

      id = R.id.ivAwayArraw;
      ImageView ivAwayArraw = (ImageView) LazyUtils.findChildView(id, rootView);
      if (ivAwayArraw == null) {
        break missingId;
      }

      id = R.id.ivHomeArraw;
      ImageView ivHomeArraw = (ImageView) LazyUtils.findChildView(id, rootView);
      if (ivHomeArraw == null) {
        break missingId;
      }

      id = R.id.ivLeagueLogo;
      AutoImageView ivLeagueLogo = (AutoImageView) LazyUtils.findChildView(id, rootView);
      if (ivLeagueLogo == null) {
        break missingId;
      }

      id = R.id.llSelectSeason;
      LinearLayout llSelectSeason = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (llSelectSeason == null) {
        break missingId;
      }

      id = R.id.llSelectTeam;
      LinearLayout llSelectTeam = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (llSelectTeam == null) {
        break missingId;
      }

      id = R.id.noData;
      LinearLayout noData = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (noData == null) {
        break missingId;
      }

      id = R.id.progress_initial_loading;
      ProgressBar progressInitialLoading = (ProgressBar) LazyUtils.findChildView(id, rootView);
      if (progressInitialLoading == null) {
        break missingId;
      }

      id = R.id.rbAll;
      RadioButton rbAll = (RadioButton) LazyUtils.findChildView(id, rootView);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbAway;
      RadioButton rbAway = (RadioButton) LazyUtils.findChildView(id, rootView);
      if (rbAway == null) {
        break missingId;
      }

      id = R.id.rbHome;
      RadioButton rbHome = (RadioButton) LazyUtils.findChildView(id, rootView);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rcPoints;
      ConflictFixRecyclerView rcPoints = (ConflictFixRecyclerView) LazyUtils.findChildView(id, rootView);
      if (rcPoints == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // here instead of the missing-view exception.
      ToSportRefreshLayout refreshLayout = (ToSportRefreshLayout) rootView;

      id = R.id.rgSelectTeam;
      RadioGroup rgSelectTeam = (RadioGroup) LazyUtils.findChildView(id, rootView);
      if (rgSelectTeam == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      TextView tvLeagueName = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tvSeason;
      TextView tvSeason = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvSeason == null) {
        break missingId;
      }

      return new FragmentBbTeamPointsBinding((ToSportRefreshLayout) rootView, btnChangeData,
          ivAwayArraw, ivHomeArraw, ivLeagueLogo, llSelectSeason, llSelectTeam, noData,
          progressInitialLoading, rbAll, rbAway, rbHome, rcPoints, refreshLayout, rgSelectTeam,
          tvLeagueName, tvSeason);
    }
    // getResourceName returns the package:type/entry form, so the message ends with text such as
    // id/progress_initial_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
