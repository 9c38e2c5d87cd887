/*
 * Gives typed access to the child views of the item_hot_match layout, so callers reach them
 * without their own lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * checks every required child in turn and calls the private constructor only when all are present;
 * otherwise it throws with the resource name of the first missing ID. The root is itself the
 * BlurView, so the same object backs getRoot and the blurView field. Every field is final and
 * non-null once an instance exists, and nothing here reassigns them.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;
import com.tt.tosport.view.AutoImageView;

import eightbitlab.com.blurview.BlurView;

public final class ItemHotMatchBinding implements RootViewProvider {
  /**
   * Kept private and exposed through getRoot; bind passes the cast root for both this and
   * blurView, so the two are the same instance.
   */
  @NonNull
  private final BlurView rootView;

  /**
   * Not found by ID: bind uses the root view itself, cast to BlurView, for this field.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final ConstraintLayout clGoing;

  @NonNull
  public final ConstraintLayout clHotMatch;

  @NonNull
  public final ConstraintLayout clOdds1;

  @NonNull
  public final ConstraintLayout clOdds2;

  @NonNull
  public final ConstraintLayout clOddsX;

  @NonNull
  public final ConstraintLayout clOver;

  @NonNull
  public final ConstraintLayout clUnStart;

  @NonNull
  public final AutoImageView ivAwayTeam;

  @NonNull
  public final AutoImageView ivHomeTeam;

  @NonNull
  public final ImageView ivMatchCollect;

  @NonNull
  public final ImageView ivOddsMore;

  @NonNull
  public final LinearLayout llJustResult;

  @NonNull
  public final LinearLayout llTimeQuarter;

  @NonNull
  public final TextView tvAwayName;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvAwayScoreOver;

  @NonNull
  public final TextView tvAwayWin;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvHomeScoreOver;

  @NonNull
  public final TextView tvHomeWin;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLineOver;

  @NonNull
  public final TextView tvQuarter;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already rejected any null view; the
   * constructor itself checks nothing.
   */
  private ItemHotMatchBinding(@NonNull BlurView rootView, @NonNull BlurView blurView,
      @NonNull ConstraintLayout clError, @NonNull ConstraintLayout clGoing,
      @NonNull ConstraintLayout clHotMatch, @NonNull ConstraintLayout clOdds1,
      @NonNull ConstraintLayout clOdds2, @NonNull ConstraintLayout clOddsX,
      @NonNull ConstraintLayout clOver, @NonNull ConstraintLayout clUnStart,
      @NonNull AutoImageView ivAwayTeam, @NonNull AutoImageView ivHomeTeam,
      @NonNull ImageView ivMatchCollect, @NonNull ImageView ivOddsMore,
      @NonNull LinearLayout llJustResult, @NonNull LinearLayout llTimeQuarter,
      @NonNull TextView tvAwayName, @NonNull TextView tvAwayScore,
      @NonNull TextView tvAwayScoreOver, @NonNull TextView tvAwayWin, @NonNull TextView tvDraw,
      @NonNull TextView tvError, @NonNull TextView tvHomeName, @NonNull TextView tvHomeScore,
      @NonNull TextView tvHomeScoreOver, @NonNull TextView tvHomeWin, @NonNull TextView tvLine,
      @NonNull TextView tvLineOver, @NonNull TextView tvQuarter, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.clError = clError;
    this.clGoing = clGoing;
    this.clHotMatch = clHotMatch;
    this.clOdds1 = clOdds1;
    this.clOdds2 = clOdds2;
    this.clOddsX = clOddsX;
    this.clOver = clOver;
    this.clUnStart = clUnStart;
    this.ivAwayTeam = ivAwayTeam;
    this.ivHomeTeam = ivHomeTeam;
    this.ivMatchCollect = ivMatchCollect;
    this.ivOddsMore = ivOddsMore;
    this.llJustResult = llJustResult;
    this.llTimeQuarter = llTimeQuarter;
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
    this.tvLine = tvLine;
    this.tvLineOver = tvLineOver;
    this.tvQuarter = tvQuarter;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
  }

  /**
   * Satisfies RootViewProvider by returning the view given to the constructor, typed as BlurView.
   */
  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, layout attributes on the layout's root element are not resolved against any
   * parent; use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static ItemHotMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. The parent, when given, still supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_hot_match, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the view is already in the parent before bind runs, so a
    // missing-view exception leaves it attached.
    return bind(root);
  }

  @NonNull
  public static ItemHotMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // The labeled block replaces early returns. Any failed lookup breaks to the error path after
    // the block with id still holding the failing ID; the only way to finish the block normally is
    // the return at its end.
    missingId: {
      // The cast runs before any lookup, so a root that is not a BlurView fails with
      // ClassCastException instead of the missing-view message.
      BlurView blurView = (BlurView) rootView;

      id = R.id.clError;
      // A null result counts as missing. The same check follows each lookup below, in the same
      // order as the constructor's parameters, which decides which absent view gets reported.
      ConstraintLayout clError = LazyUtils.findChildView(id, rootView);
      if (clError == null) {
        break missingId;
      }

      id = R.id.clGoing;
      ConstraintLayout clGoing = LazyUtils.findChildView(id, rootView);
      if (clGoing == null) {
        break missingId;
      }

      id = R.id.clHotMatch;
      ConstraintLayout clHotMatch = LazyUtils.findChildView(id, rootView);
      if (clHotMatch == null) {
        break missingId;
      }

      id = R.id.clOdds1;
      ConstraintLayout clOdds1 = LazyUtils.findChildView(id, rootView);
      if (clOdds1 == null) {
        break missingId;
      }

      id = R.id.clOdds2;
      ConstraintLayout clOdds2 = LazyUtils.findChildView(id, rootView);
      if (clOdds2 == null) {
        break missingId;
      }

      id = R.id.clOddsX;
      ConstraintLayout clOddsX = LazyUtils.findChildView(id, rootView);
      if (clOddsX == null) {
        break missingId;
      }

      id = R.id.clOver;
      ConstraintLayout clOver = LazyUtils.findChildView(id, rootView);
      if (clOver == null) {
        break missingId;
      }

      id = R.id.clUnStart;
      ConstraintLayout clUnStart = LazyUtils.findChildView(id, rootView);
      if (clUnStart == null) {
        break missingId;
      }

      id = R.id.ivAwayTeam;
      AutoImageView ivAwayTeam = LazyUtils.findChildView(id, rootView);
      if (ivAwayTeam == null) {
        break missingId;
      }

      id = R.id.ivHomeTeam;
      AutoImageView ivHomeTeam = LazyUtils.findChildView(id, rootView);
      if (ivHomeTeam == null) {
        break missingId;
      }

      id = R.id.ivMatchCollect;
      ImageView ivMatchCollect = LazyUtils.findChildView(id, rootView);
      if (ivMatchCollect == null) {
        break missingId;
      }

      id = R.id.ivOddsMore;
      ImageView ivOddsMore = LazyUtils.findChildView(id, rootView);
      if (ivOddsMore == null) {
        break missingId;
      }

      // The resource name uses underscores, unlike the field, so an error for this view names
      // ll_just_result rather than llJustResult.
      id = R.id.ll_just_result;
      LinearLayout llJustResult = LazyUtils.findChildView(id, rootView);
      if (llJustResult == null) {
        break missingId;
      }

      id = R.id.llTimeQuarter;
      LinearLayout llTimeQuarter = LazyUtils.findChildView(id, rootView);
      if (llTimeQuarter == null) {
        break missingId;
      }

      id = R.id.tvAwayName;
      TextView tvAwayName = LazyUtils.findChildView(id, rootView);
      if (tvAwayName == null) {
        break missingId;
      }

      id = R.id.tvAwayScore;
      TextView tvAwayScore = LazyUtils.findChildView(id, rootView);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tvAwayScoreOver;
      TextView tvAwayScoreOver = LazyUtils.findChildView(id, rootView);
      if (tvAwayScoreOver == null) {
        break missingId;
      }

      id = R.id.tvAwayWin;
      TextView tvAwayWin = LazyUtils.findChildView(id, rootView);
      if (tvAwayWin == null) {
        break missingId;
      }

      id = R.id.tvDraw;
      TextView tvDraw = LazyUtils.findChildView(id, rootView);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = LazyUtils.findChildView(id, rootView);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = LazyUtils.findChildView(id, rootView);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tvHomeScore;
      TextView tvHomeScore = LazyUtils.findChildView(id, rootView);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tvHomeScoreOver;
      TextView tvHomeScoreOver = LazyUtils.findChildView(id, rootView);
      if (tvHomeScoreOver == null) {
        break missingId;
      }

      id = R.id.tvHomeWin;
      TextView tvHomeWin = LazyUtils.findChildView(id, rootView);
      if (tvHomeWin == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = LazyUtils.findChildView(id, rootView);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvLineOver;
      TextView tvLineOver = LazyUtils.findChildView(id, rootView);
      if (tvLineOver == null) {
        break missingId;
      }

      id = R.id.tvQuarter;
      TextView tvQuarter = LazyUtils.findChildView(id, rootView);
      if (tvQuarter == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = LazyUtils.findChildView(id, rootView);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = LazyUtils.findChildView(id, rootView);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = LazyUtils.findChildView(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the root appears twice in the arguments,
      // once as the private root and once as blurView.
      return new ItemHotMatchBinding((BlurView) rootView, blurView, clError, clGoing, clHotMatch,
          clOdds1, clOdds2, clOddsX, clOver, clUnStart, ivAwayTeam, ivHomeTeam, ivMatchCollect,
          ivOddsMore, llJustResult, llTimeQuarter, tvAwayName, tvAwayScore, tvAwayScoreOver,
          tvAwayWin, tvDraw, tvError, tvHomeName, tvHomeScore, tvHomeScoreOver, tvHomeWin, tvLine,
          tvLineOver, tvQuarter, tvStartDate, tvStartTime, tvTime);
    }
    // Only the first missing view is reported. For example, if clError and tvTime were both
    // absent, the first check breaks out, id stays at R.id.clError, the message names clError, and
    // tvTime is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The full package:type/entry resource name from getResourceName is appended to the fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
