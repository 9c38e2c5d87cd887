/*
 * Holds typed references to the views of the item_home_my_league_sub layout so callers can reach
 * them without their own lookups. The inflate overloads build the view tree from that layout and
 * pass its root to bind. bind resolves every required child by id and only then calls the private
 * constructor, which makes it the sole way to obtain an instance. A returned binding therefore has
 * no null field, and getRoot gives back the tree's root. If a child is missing, binding ends with
 * a NullPointerException that names the resource.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;
import com.tt.tosport.view.AutoImageView;

public final class ItemHomeMyLeagueSubBinding implements RootViewProvider {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts it to ConstraintLayout, so a layout
   * whose root is another type fails in bind with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clCardTop;

  public final ConstraintLayout clError;

  public final ConstraintLayout clGoing;

  public final ConstraintLayout clOdds1;

  public final ConstraintLayout clOdds2;

  public final ConstraintLayout clOddsX;

  public final ConstraintLayout clOver;

  public final ConstraintLayout clRecommendMatch;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot() refer
   * to the same object.
   */
  public final ConstraintLayout clRightStatus;

  public final ConstraintLayout clUnStart;

  public final AutoImageView ivAwayTeam;

  public final AutoImageView ivHomeTeam;

  public final ImageView ivMatchCollect;

  public final ImageView ivOddsMore;

  public final LinearLayout llHomeErrorStatus;

  /**
   * Bound from the snake_case id ll_just_result rather than a camelCase id like its neighbours, so
   * renaming that id in the layout must be matched in bind.
   */
  public final LinearLayout llJustResult;

  /**
   * Despite its prefix, this child is bound and cast as a ConstraintLayout; turning the layout
   * element into a LinearLayout would make bind throw a ClassCastException.
   */
  public final ConstraintLayout llOdds;

  public final LinearLayout llStatus;

  public final LinearLayout llTime;

  public final TextView tvAwayName;

  public final TextView tvAwayScore;

  public final TextView tvAwayScoreOver;

  public final TextView tvAwayWin;

  public final TextView tvDraw;

  public final TextView tvError;

  public final TextView tvHomeName;

  public final TextView tvHomeScore;

  public final TextView tvHomeScoreOver;

  public final TextView tvHomeWin;

  public final TextView tvLeagueName;

  public final TextView tvQuarter;

  public final TextView tvStartDate;

  public final TextView tvStartTime;

  public final TextView tvTime;

  /**
   * These three are assigned in bind without any cast, so a view of any type carrying their ids is
   * accepted.
   */
  public final View vBottom1;

  public final View vBottom2;

  public final View vLine;

  /**
   * Private and called only from bind after every lookup has succeeded; many neighbouring
   * parameters share a type, so a swapped argument would still compile, and the order in bind's
   * call must match this list exactly.
   */
  private ItemHomeMyLeagueSubBinding(ConstraintLayout rootView, ConstraintLayout clCardTop,
      ConstraintLayout clError, ConstraintLayout clGoing, ConstraintLayout clOdds1,
      ConstraintLayout clOdds2, ConstraintLayout clOddsX, ConstraintLayout clOver,
      ConstraintLayout clRecommendMatch, ConstraintLayout clRightStatus,
      ConstraintLayout clUnStart, AutoImageView ivAwayTeam, AutoImageView ivHomeTeam,
      ImageView ivMatchCollect, ImageView ivOddsMore, LinearLayout llHomeErrorStatus,
      LinearLayout llJustResult, ConstraintLayout llOdds, LinearLayout llStatus,
      LinearLayout llTime, TextView tvAwayName, TextView tvAwayScore, TextView tvAwayScoreOver,
      TextView tvAwayWin, TextView tvDraw, TextView tvError, TextView tvHomeName,
      TextView tvHomeScore, TextView tvHomeScoreOver, TextView tvHomeWin, TextView tvLeagueName,
      TextView tvQuarter, TextView tvStartDate, TextView tvStartTime, TextView tvTime, View vBottom1,
      View vBottom2, View vLine) {
    this.rootView = rootView;
    this.clCardTop = clCardTop;
    this.clError = clError;
    this.clGoing = clGoing;
    this.clOdds1 = clOdds1;
    this.clOdds2 = clOdds2;
    this.clOddsX = clOddsX;
    this.clOver = clOver;
    this.clRecommendMatch = clRecommendMatch;
    this.clRightStatus = clRightStatus;
    this.clUnStart = clUnStart;
    this.ivAwayTeam = ivAwayTeam;
    this.ivHomeTeam = ivHomeTeam;
    this.ivMatchCollect = ivMatchCollect;
    this.ivOddsMore = ivOddsMore;
    this.llHomeErrorStatus = llHomeErrorStatus;
    this.llJustResult = llJustResult;
    this.llOdds = llOdds;
    this.llStatus = llStatus;
    this.llTime = llTime;
    this.tvAwayName = tvAwayName;
    this.tvAwayScore = tvAwayScore;
    this.tvAwayScoreOver = tvAwayScoreOver;
    this.tvAwayWin = tvAwayWin;
    this.tvDraw = tvDraw;
    this.tvError = tvError;
    this.tvHomeName = tvHomeName;
    this.tvHomeScore = tvHomeScore;
    this.tvHomeScoreOver = tvHomeScoreOver;
    this.tvHomeWin = tvHomeWin;
    this.tvLeagueName = tvLeagueName;
    this.tvQuarter = tvQuarter;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
    this.vBottom1 = vBottom1;
    this.vBottom2 = vBottom2;
    this.vLine = vLine;
  }

  /**
   * Returns the view passed to bind, not a copy, so changes made through it show in the displayed
   * tree.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is created without parent-derived layout params and is left
   * detached for the caller to add.
   */
  public static ItemHomeMyLeagueSubBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so the inflater can derive the root's
   * layout params from parent without attaching it; when attachToParent is true, parent must be
   * non-null or addView throws a NullPointerException.
   */
  public static ItemHomeMyLeagueSubBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_my_league_sub, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the layout's own root as the value of root; inflating with
      // attachToRoot true would return the parent instead, and bind would then search and cast the
      // wrong view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children through LazyUtils.findView against rootView in a fixed order, treating a
   * null result as a missing required view. Only one missing id is reported per call, the earliest
   * in lookup order, even if several are absent. It can also be called directly on a tree inflated
   * elsewhere, as long as that root is a ConstraintLayout holding these ids.
   */
  public static ItemHomeMyLeagueSubBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // A break from this labeled block skips the return and falls through to the throw below; the
    // block cannot end normally because its last statement returns.
    missingId: {
      // id is set before every lookup so that, at a break, it still holds the id that just failed;
      // for example, if clError is absent, id equals R.id.clError when getResourceName runs.
      // Moving an assignment after its findView call would name the wrong view.
      id = R.id.clCardTop;
      ConstraintLayout clCardTop = (ConstraintLayout) LazyUtils.findView(id, rootView);
      if (clCardTop == null) {
        break missingId;
      }

      id = R.id.clError;
      ConstraintLayout clError = (ConstraintLayout) LazyUtils.findView(id, rootView);
      if (clError == null) {
        break missingId;
      }

      id = R.id.clGoing;
      ConstraintLayout clGoing = (ConstraintLayout) LazyUtils.findView(id, rootView);
      if (clGoing == null) {
        break missingId;
      }

      id = R.id.clOdds1;
      ConstraintLayout clOdds1 = (ConstraintLayout) LazyUtils.findView(id, rootView);
      if (clOdds1 == null) {
        break missingId;
      }

      id = R.id.clOdds2;
      ConstraintLayout clOdds2 = (ConstraintLayout) LazyUtils.findView(id, rootView);
      if (clOdds2 == null) {
        break missingId;
      }

      id = R.id.clOddsX;
      ConstraintLayout clOddsX = (ConstraintLayout) LazyUtils.findView(id, rootView);
      if (clOddsX == null) {
        break missingId;
      }

      id = R.id.clOver;
      ConstraintLayout clOver = (ConstraintLayout) LazyUtils.findView(id, rootView);
      if (clOver == null) {
        break missingId;
      }

      // No lookup or null check happens for the root, and id is left unchanged; this cast runs
      // before the remaining lookups, so a root that is not a ConstraintLayout fails here with a
      // ClassCastException even when a later child is also missing.
      ConstraintLayout clRecommendMatch = (ConstraintLayout) rootView;

      id = R.id.clRightStatus;
      ConstraintLayout clRightStatus = (ConstraintLayout) LazyUtils.findView(id, rootView);
      if (clRightStatus == null) {
        break missingId;
      }

      id = R.id.clUnStart;
      ConstraintLayout clUnStart = (ConstraintLayout) LazyUtils.findView(id, rootView);
      if (clUnStart == null) {
        break missingId;
      }

      id = R.id.ivAwayTeam;
      // The cast requires the layout element with this id to be an AutoImageView or a subclass of
      // it.
      AutoImageView ivAwayTeam = (AutoImageView) LazyUtils.findView(id, rootView);
      if (ivAwayTeam == null) {
        break missingId;
      }

      id = R.id.ivHomeTeam;
      AutoImageView ivHomeTeam = (AutoImageView) LazyUtils.findView(id, rootView);
      if (ivHomeTeam == null) {
        break missingId;
      }

      id = R.id.ivMatchCollect;
      ImageView ivMatchCollect = (ImageView) LazyUtils.findView(id, rootView);
      if (ivMatchCollect == null) {
        break missingId;
      }

      id = R.id.ivOddsMore;
      ImageView ivOddsMore = (ImageView) LazyUtils.findView(id, rootView);
      if (ivOddsMore == null) {
        break missingId;
      }

      id = R.id.llHomeErrorStatus;
      LinearLayout llHomeErrorStatus = (LinearLayout) LazyUtils.findView(id, rootView);
      if (llHomeErrorStatus == null) {
        break missingId;
      }

      id = R.id.ll_just_result;
      LinearLayout llJustResult = (LinearLayout) LazyUtils.findView(id, rootView);
      if (llJustResult == null) {
        break missingId;
      }

      id = R.id.llOdds;
      ConstraintLayout llOdds = (ConstraintLayout) LazyUtils.findView(id, rootView);
      if (llOdds == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = (LinearLayout) LazyUtils.findView(id, rootView);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = (LinearLayout) LazyUtils.findView(id, rootView);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tvAwayName;
      TextView tvAwayName = (TextView) LazyUtils.findView(id, rootView);
      if (tvAwayName == null) {
        break missingId;
      }

      id = R.id.tvAwayScore;
      TextView tvAwayScore = (TextView) LazyUtils.findView(id, rootView);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tvAwayScoreOver;
      TextView tvAwayScoreOver = (TextView) LazyUtils.findView(id, rootView);
      if (tvAwayScoreOver == null) {
        break missingId;
      }

      id = R.id.tvAwayWin;
      TextView tvAwayWin = (TextView) LazyUtils.findView(id, rootView);
      if (tvAwayWin == null) {
        break missingId;
      }

      id = R.id.tvDraw;
      TextView tvDraw = (TextView) LazyUtils.findView(id, rootView);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = (TextView) LazyUtils.findView(id, rootView);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = (TextView) LazyUtils.findView(id, rootView);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tvHomeScore;
      TextView tvHomeScore = (TextView) LazyUtils.findView(id, rootView);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tvHomeScoreOver;
      TextView tvHomeScoreOver = (TextView) LazyUtils.findView(id, rootView);
      if (tvHomeScoreOver == null) {
        break missingId;
      }

      id = R.id.tvHomeWin;
      TextView tvHomeWin = (TextView) LazyUtils.findView(id, rootView);
      if (tvHomeWin == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      TextView tvLeagueName = (TextView) LazyUtils.findView(id, rootView);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tvQuarter;
      TextView tvQuarter = (TextView) LazyUtils.findView(id, rootView);
      if (tvQuarter == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = (TextView) LazyUtils.findView(id, rootView);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = (TextView) LazyUtils.findView(id, rootView);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) LazyUtils.findView(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vBottom1;
      View vBottom1 = LazyUtils.findView(id, rootView);
      if (vBottom1 == null) {
        break missingId;
      }

      id = R.id.vBottom2;
      View vBottom2 = LazyUtils.findView(id, rootView);
      if (vBottom2 == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = LazyUtils.findView(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; rootView is passed twice, as the
      // root and again as clRecommendMatch.
      return new ItemHomeMyLeagueSubBinding((ConstraintLayout) rootView, clCardTop, clError, clGoing,
          clOdds1, clOdds2, clOddsX, clOver, clRecommendMatch, clRightStatus, clUnStart, ivAwayTeam,
          ivHomeTeam, ivMatchCollect, ivOddsMore, llHomeErrorStatus, llJustResult, llOdds, llStatus,
          llTime, tvAwayName, tvAwayScore, tvAwayScoreOver, tvAwayWin, tvDraw, tvError, tvHomeName,
          tvHomeScore, tvHomeScoreOver, tvHomeWin, tvLeagueName, tvQuarter, tvStartDate, tvStartTime,
          tvTime, vBottom1, vBottom2, vLine);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the message identifies the missing view by its readable name
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore see a NullPointerException from bind, not an inflation error, when a
    // layout lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
