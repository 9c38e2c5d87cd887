/*
 * Binds the views of the fragment_team_detail_points layout to typed final fields, so callers
 * reach them without repeated lookups. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up each required id in turn and builds the instance only when all of
 * them are found. The root must be a ToSportRefreshLayout, and it backs both getRoot and the
 * refreshLayout field. A missing view ends binding with a NullPointerException that names its id.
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

/**
 * The constructor is private, so instances come only from bind; each field is set once there and
 * never reassigned.
 */
public final class FragmentTeamDetailPointsBinding implements RootViewProvider {
  /**
   * This is the same object as refreshLayout; it is kept private and handed out as the
   * RootViewProvider root through getRoot.
   */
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
   * This view is not looked up by id: bind fills it with the root view itself, cast to
   * ToSportRefreshLayout.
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
   * The constructor only stores references; every null check and the root cast have already
   * happened in bind before it runs.
   */
  private FragmentTeamDetailPointsBinding(@NonNull ToSportRefreshLayout rootView,
      @NonNull ImageView btnChangeData, @NonNull ImageView ivAwayArraw,
      @NonNull ImageView ivHomeArraw, @NonNull AutoImageView ivLeagueLogo,
      @NonNull LinearLayout llSelectSeason, @NonNull LinearLayout llSelectTeam,
      @NonNull LinearLayout noData, @NonNull ProgressBar progressInitialLoading,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbAway, @NonNull RadioButton rbHome,
      @NonNull ConflictFixRecyclerView rcPoints, @NonNull ToSportRefreshLayout refreshLayout,
      @NonNull RadioGroup rgSelectTeam, @NonNull TextView tvLeagueName,
      @NonNull TextView tvSeason) {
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

  /**
   * Same as inflate(inflater, null, false): the view gets no parent and is not attached, so the
   * caller must place getRoot() itself.
   */
  @NonNull
  public static FragmentTeamDetailPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamDetailPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's own top view rather than parent;
    // passing parent still lets the inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.fragment_team_detail_points, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The view is added before bind runs, so if bind throws, the view stays
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamDetailPointsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the id that was not
    // found. For example, a null ivHomeArraw breaks out with id equal to R.id.ivHomeArraw, and the
    // error names that resource. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.btnChangeData;
      ImageView btnChangeData = LazyUtils.findView(id, rootView);
      if (btnChangeData == null) {
        break missingId;
      }

      id = R.id.ivAwayArraw;
      ImageView ivAwayArraw = LazyUtils.findView(id, rootView);
      if (ivAwayArraw == null) {
        break missingId;
      }

      id = R.id.ivHomeArraw;
      ImageView ivHomeArraw = LazyUtils.findView(id, rootView);
      if (ivHomeArraw == null) {
        break missingId;
      }

      id = R.id.ivLeagueLogo;
      AutoImageView ivLeagueLogo = LazyUtils.findView(id, rootView);
      if (ivLeagueLogo == null) {
        break missingId;
      }

      id = R.id.llSelectSeason;
      LinearLayout llSelectSeason = LazyUtils.findView(id, rootView);
      if (llSelectSeason == null) {
        break missingId;
      }

      id = R.id.llSelectTeam;
      LinearLayout llSelectTeam = LazyUtils.findView(id, rootView);
      if (llSelectTeam == null) {
        break missingId;
      }

      id = R.id.noData;
      LinearLayout noData = LazyUtils.findView(id, rootView);
      if (noData == null) {
        break missingId;
      }

      id = R.id.progress_initial_loading;
      ProgressBar progressInitialLoading = LazyUtils.findView(id, rootView);
      if (progressInitialLoading == null) {
        break missingId;
      }

      id = R.id.rbAll;
      RadioButton rbAll = LazyUtils.findView(id, rootView);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbAway;
      RadioButton rbAway = LazyUtils.findView(id, rootView);
      if (rbAway == null) {
        break missingId;
      }

      id = R.id.rbHome;
      RadioButton rbHome = LazyUtils.findView(id, rootView);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rcPoints;
      ConflictFixRecyclerView rcPoints = LazyUtils.findView(id, rootView);
      if (rcPoints == null) {
        break missingId;
      }

      // The root is used directly instead of being found by id. The cast throws a
      // ClassCastException if the root is another type, but only after the twelve lookups above
      // succeed, so a missing earlier view is reported first.
      ToSportRefreshLayout refreshLayout = (ToSportRefreshLayout) rootView;

      id = R.id.rgSelectTeam;
      RadioGroup rgSelectTeam = LazyUtils.findView(id, rootView);
      if (rgSelectTeam == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      TextView tvLeagueName = LazyUtils.findView(id, rootView);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tvSeason;
      TextView tvSeason = LazyUtils.findView(id, rootView);
      if (tvSeason == null) {
        break missingId;
      }

      // This is reached only when every lookup returned non-null; rootView and refreshLayout are
      // passed as the same object.
      return new FragmentTeamDetailPointsBinding((ToSportRefreshLayout) rootView, btnChangeData,
          ivAwayArraw, ivHomeArraw, ivLeagueLogo, llSelectSeason, llSelectTeam, noData,
          progressInitialLoading, rbAll, rbAway, rbHome, rcPoints, refreshLayout, rgSelectTeam,
          tvLeagueName, tvSeason);
    }
    // This is reached only through a break: getResourceName turns the numeric id into its full
    // resource name, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
