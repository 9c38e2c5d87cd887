/*
 * Inflates the activity_league_team_manager_list layout, or wraps a root already inflated from it,
 * and resolves its required child views once into final fields so callers can reach them without
 * repeated lookups. Both inflate overloads end in bind. bind looks up every id in a fixed order,
 * stops at the first one not found and throws a NullPointerException naming that id. Only when
 * every lookup succeeds does it call the private constructor. The included search widget is stored
 * as its own LayoutSearchWidgetBinding rather than as a raw view, and getRoot returns the root
 * ConstraintLayout for the RootViewProvider contract.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;
import com.tt.tosport.component.StatusBar;

public final class ActivityLeagueTeamManagerListBinding implements RootViewProvider {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given,
   * so it is that same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final ConstraintLayout clMyLeague;

  @NonNull
  public final ConstraintLayout clMyTeam;

  @NonNull
  public final ProgressBar progressInitialLoading;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Holds the binding of the included layout, built by LayoutSearchWidgetBinding.bind from the
   * view found under R.id.searchWidget, not that view itself.
   */
  @NonNull
  public final LayoutSearchWidgetBinding searchWidget;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Typed as plain View, so bind applies no cast and any widget class under this id is accepted.
   */
  @NonNull
  public final View vLeague;

  @NonNull
  public final View vTeam;

  private ActivityLeagueTeamManagerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull ConstraintLayout clMyLeague,
      @NonNull ConstraintLayout clMyTeam, @NonNull ProgressBar progressInitialLoading,
      @NonNull RecyclerView rvList, @NonNull LayoutSearchWidgetBinding searchWidget,
      @NonNull StatusBar statusBar, @NonNull ConstraintLayout topBar, @NonNull View vLeague,
      @NonNull View vTeam) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clMyLeague = clMyLeague;
    this.clMyTeam = clMyTeam;
    this.progressInitialLoading = progressInitialLoading;
    this.rvList = rvList;
    this.searchWidget = searchWidget;
    this.statusBar = statusBar;
    this.topBar = topBar;
    this.vLeague = vLeague;
    this.vTeam = vTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeagueTeamManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the XML root are dropped and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeagueTeamManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent instead of the layout root that bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_league_team_manager_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeagueTeamManagerListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Labeled block used as an early exit: any break skips the return and lands on the throw
    // below, so only a fully resolved set of views reaches the constructor.
    missingId: {
      id = R.id.btnBack;
      // A view of another class under this id makes the cast throw ClassCastException before the
      // null check is reached.
      FrameLayout btnBack = (FrameLayout) LazyUtils.findChildViewById(id, rootView);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clMyLeague;
      ConstraintLayout clMyLeague = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (clMyLeague == null) {
        break missingId;
      }

      id = R.id.clMyTeam;
      ConstraintLayout clMyTeam = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (clMyTeam == null) {
        break missingId;
      }

      id = R.id.progress_initial_loading;
      ProgressBar progressInitialLoading = (ProgressBar) LazyUtils.findChildViewById(id, rootView);
      if (progressInitialLoading == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.searchWidget;
      // Null-checked before wrapping, so LayoutSearchWidgetBinding.bind is never handed null.
      View searchWidget = LazyUtils.findChildViewById(id, rootView);
      if (searchWidget == null) {
        break missingId;
      }
      LayoutSearchWidgetBinding binding_searchWidget = LayoutSearchWidgetBinding.bind(searchWidget);

      id = R.id.statusBar;
      StatusBar statusBar = (StatusBar) LazyUtils.findChildViewById(id, rootView);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.vLeague;
      View vLeague = LazyUtils.findChildViewById(id, rootView);
      if (vLeague == null) {
        break missingId;
      }

      id = R.id.vTeam;
      View vTeam = LazyUtils.findChildViewById(id, rootView);
      if (vTeam == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; any other root
      // fails here with ClassCastException.
      return new ActivityLeagueTeamManagerListBinding((ConstraintLayout) rootView, btnBack,
          clMyLeague, clMyTeam, progressInitialLoading, rvList, binding_searchWidget, statusBar,
          topBar, vLeague, vTeam);
    }
    // getResourceName returns the package:type/entry form, so a missing btnBack gives a message
    // ending in :id/btnBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
