/*
 * Wraps the fragment_team_player layout in an object whose public final fields hold its child
 * views, so callers reach each view without looking it up again. Callers come in through either
 * inflate overload, or call bind directly on a view that is already inflated. inflate always
 * creates the view first and then hands it to bind. bind resolves the 27 children in declaration
 * order and builds the instance only when all of them are found; otherwise it throws, naming the
 * first absent ID.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;
import com.tt.tosport.view.AutoImageView;
import com.tt.tosport.view.ConflictFixRecyclerView;

public final class FragmentTeamPlayerBinding implements RootViewProvider {
  /**
   * Top view of the inflated layout, kept private and exposed through getRoot.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clTitle;

  public final HorizontalScrollView hsScrollview;

  public final ImageView ivAwayArraw;

  public final ImageView ivHomeArraw;

  public final AutoImageView ivLeagueLogo;

  public final LinearLayout llSelectSeason;

  public final LinearLayout llSelectTeam;

  public final LinearLayout noData;

  public final ProgressBar progressInitialLoading;

  public final RadioButton rbAst;

  public final RadioButton rbClearance;

  public final RadioButton rbDribbles;

  public final RadioButton rbDribblesWon;

  public final RadioButton rbGoals;

  public final RadioButton rbMinute;

  public final RadioButton rbRed;

  public final RadioButton rbShot;

  public final RadioButton rbShotTarget;

  public final RadioButton rbShotsBlocked;

  public final RadioButton rbYellow;

  public final ConflictFixRecyclerView recyclerView;

  public final RadioGroup rgSelectTeam;

  public final TextView tvDataType;

  public final TextView tvLeagueName;

  public final TextView tvRank;

  public final TextView tvSeason;

  public final View vLine;

  /**
   * Private, so bind is the only way to build an instance. bind calls it only after every lookup
   * returned non-null, so no field here is ever null.
   */
  private FragmentTeamPlayerBinding(ConstraintLayout rootView, ConstraintLayout clTitle,
      HorizontalScrollView hsScrollview, ImageView ivAwayArraw, ImageView ivHomeArraw,
      AutoImageView ivLeagueLogo, LinearLayout llSelectSeason, LinearLayout llSelectTeam,
      LinearLayout noData, ProgressBar progressInitialLoading, RadioButton rbAst,
      RadioButton rbClearance, RadioButton rbDribbles, RadioButton rbDribblesWon,
      RadioButton rbGoals, RadioButton rbMinute, RadioButton rbRed, RadioButton rbShot,
      RadioButton rbShotTarget, RadioButton rbShotsBlocked, RadioButton rbYellow,
      ConflictFixRecyclerView recyclerView, RadioGroup rgSelectTeam, TextView tvDataType,
      TextView tvLeagueName, TextView tvRank, TextView tvSeason, View vLine) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.hsScrollview = hsScrollview;
    this.ivAwayArraw = ivAwayArraw;
    this.ivHomeArraw = ivHomeArraw;
    this.ivLeagueLogo = ivLeagueLogo;
    this.llSelectSeason = llSelectSeason;
    this.llSelectTeam = llSelectTeam;
    this.noData = noData;
    this.progressInitialLoading = progressInitialLoading;
    this.rbAst = rbAst;
    this.rbClearance = rbClearance;
    this.rbDribbles = rbDribbles;
    this.rbDribblesWon = rbDribblesWon;
    this.rbGoals = rbGoals;
    this.rbMinute = rbMinute;
    this.rbRed = rbRed;
    this.rbShot = rbShot;
    this.rbShotTarget = rbShotTarget;
    this.rbShotsBlocked = rbShotsBlocked;
    this.rbYellow = rbYellow;
    this.recyclerView = recyclerView;
    this.rgSelectTeam = rgSelectTeam;
    this.tvDataType = tvDataType;
    this.tvLeagueName = tvLeagueName;
    this.tvRank = tvRank;
    this.tvSeason = tvSeason;
    this.vLine = vLine;
  }

  /**
   * Overrides the RootViewProvider method with a ConstraintLayout return type, so callers need no
   * cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot create layout params for the layout's top element, so
   * its XML width and height are not applied until the view is added to a parent.
   */
  public static FragmentTeamPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When root is given, it is used only to produce matching layout params. The view is then added
   * by hand, so attachToRoot set to true requires a non-null root.
   */
  public static FragmentTeamPlayerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passing false keeps the return value the inflated layout itself rather than root. bind needs
    // that, because it casts the view to ConstraintLayout.
    View view = inflater.inflate(R.layout.fragment_team_player, root, false);
    if (attachToRoot) {
      // The view is added before bind runs, so if a child is missing the exception is thrown after
      // the view is already in root.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * rootView must be the top view of fragment_team_player. It is cast to ConstraintLayout without
   * a check, so any other type raises ClassCastException once all children have been found.
   */
  public static FragmentTeamPlayerBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each break skips the return and falls through to the exception code after the
    // block.
    missingId: {
      id = R.id.clTitle;
      ConstraintLayout clTitle = LazyUtils.findView(id, rootView);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.hsScrollview;
      HorizontalScrollView hsScrollview = LazyUtils.findView(id, rootView);
      if (hsScrollview == null) {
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

      // The resource ID uses underscores while the field is camel-cased; the two names are linked
      // only here, so renaming either side must keep this pairing.
      id = R.id.progress_initial_loading;
      ProgressBar progressInitialLoading = LazyUtils.findView(id, rootView);
      if (progressInitialLoading == null) {
        break missingId;
      }

      id = R.id.rbAst;
      RadioButton rbAst = LazyUtils.findView(id, rootView);
      if (rbAst == null) {
        break missingId;
      }

      id = R.id.rbClearance;
      RadioButton rbClearance = LazyUtils.findView(id, rootView);
      if (rbClearance == null) {
        break missingId;
      }

      id = R.id.rbDribbles;
      RadioButton rbDribbles = LazyUtils.findView(id, rootView);
      if (rbDribbles == null) {
        break missingId;
      }

      id = R.id.rbDribblesWon;
      RadioButton rbDribblesWon = LazyUtils.findView(id, rootView);
      if (rbDribblesWon == null) {
        break missingId;
      }

      id = R.id.rbGoals;
      RadioButton rbGoals = LazyUtils.findView(id, rootView);
      if (rbGoals == null) {
        break missingId;
      }

      id = R.id.rbMinute;
      RadioButton rbMinute = LazyUtils.findView(id, rootView);
      if (rbMinute == null) {
        break missingId;
      }

      id = R.id.rbRed;
      RadioButton rbRed = LazyUtils.findView(id, rootView);
      if (rbRed == null) {
        break missingId;
      }

      id = R.id.rbShot;
      RadioButton rbShot = LazyUtils.findView(id, rootView);
      if (rbShot == null) {
        break missingId;
      }

      id = R.id.rbShotTarget;
      RadioButton rbShotTarget = LazyUtils.findView(id, rootView);
      if (rbShotTarget == null) {
        break missingId;
      }

      id = R.id.rbShotsBlocked;
      RadioButton rbShotsBlocked = LazyUtils.findView(id, rootView);
      if (rbShotsBlocked == null) {
        break missingId;
      }

      id = R.id.rbYellow;
      RadioButton rbYellow = LazyUtils.findView(id, rootView);
      if (rbYellow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ConflictFixRecyclerView recyclerView = LazyUtils.findView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rgSelectTeam;
      RadioGroup rgSelectTeam = LazyUtils.findView(id, rootView);
      if (rgSelectTeam == null) {
        break missingId;
      }

      id = R.id.tvDataType;
      TextView tvDataType = LazyUtils.findView(id, rootView);
      if (tvDataType == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      TextView tvLeagueName = LazyUtils.findView(id, rootView);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = LazyUtils.findView(id, rootView);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvSeason;
      TextView tvSeason = LazyUtils.findView(id, rootView);
      if (tvSeason == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = LazyUtils.findView(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The eleven RadioButtons share a
      // type, so swapping two would still compile but wire the wrong widgets.
      return new FragmentTeamPlayerBinding((ConstraintLayout) rootView, clTitle, hsScrollview,
          ivAwayArraw, ivHomeArraw, ivLeagueLogo, llSelectSeason, llSelectTeam, noData,
          progressInitialLoading, rbAst, rbClearance, rbDribbles, rbDribblesWon, rbGoals, rbMinute,
          rbRed, rbShot, rbShotTarget, rbShotsBlocked, rbYellow, recyclerView, rgSelectTeam,
          tvDataType, tvLeagueName, tvRank, tvSeason, vLine);
    }
    // Reached only through a break. Example: if every view through rbMinute is found but rbRed is
    // not, id is R.id.rbRed, and getResourceName returns a name of the form package:id/rbRed.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised from both inflate overloads as well as from bind, since inflate ends by calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
