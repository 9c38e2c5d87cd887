/*
 * Turns an inflated layout_top_match_view layout into one object with a final, typed field for
 * each required child view, so callers reach views without repeated lookups. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each view in a fixed
 * order, stops at the first lookup that returns null, and throws a NullPointerException carrying
 * that view's resource name. On success the private constructor fills every field once, and the
 * root itself also serves as clTopMatch.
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

/**
 * Instances come only from bind, whether reached through inflate or called directly, so any
 * binding that exists has every public field set to a found view.
 */
public final class LayoutTopMatchViewBinding implements RootViewProvider {
  /**
   * bind casts the root to ConstraintLayout at the clTopMatch step. A root of another class fails
   * there with ClassCastException instead of reaching this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final ConstraintLayout clGoing;

  @NonNull
  public final ConstraintLayout clOdds1;

  @NonNull
  public final ConstraintLayout clOdds2;

  @NonNull
  public final ConstraintLayout clOddsX;

  @NonNull
  public final ConstraintLayout clOver;

  /**
   * Same object as rootView: bind assigns the root here instead of looking it up, so this field
   * and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout clTopMatch;

  @NonNull
  public final ConstraintLayout clUnStart;

  @NonNull
  public final AutoImageView ivAwayTeam;

  @NonNull
  public final AutoImageView ivBg;

  @NonNull
  public final AutoImageView ivHomeTeam;

  @NonNull
  public final AutoImageView ivLeagueLogo;

  @NonNull
  public final ImageView ivOddsMore;

  @NonNull
  public final AutoImageView ivPerson;

  @NonNull
  public final LinearLayout linLeagueInfo;

  @NonNull
  public final LinearLayout llJustResult;

  @NonNull
  public final LinearLayout llTime;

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
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvQuarter;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vLine;

  /**
   * Stores the views in the order bind found them and checks nothing itself. Non-null arguments
   * rely on the caller, which can only be bind because the constructor is private.
   */
  private LayoutTopMatchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clError, @NonNull ConstraintLayout clGoing,
      @NonNull ConstraintLayout clOdds1, @NonNull ConstraintLayout clOdds2,
      @NonNull ConstraintLayout clOddsX, @NonNull ConstraintLayout clOver,
      @NonNull ConstraintLayout clTopMatch, @NonNull ConstraintLayout clUnStart,
      @NonNull AutoImageView ivAwayTeam, @NonNull AutoImageView ivBg,
      @NonNull AutoImageView ivHomeTeam, @NonNull AutoImageView ivLeagueLogo,
      @NonNull ImageView ivOddsMore, @NonNull AutoImageView ivPerson,
      @NonNull LinearLayout linLeagueInfo, @NonNull LinearLayout llJustResult,
      @NonNull LinearLayout llTime, @NonNull TextView tvAwayName, @NonNull TextView tvAwayScore,
      @NonNull TextView tvAwayScoreOver, @NonNull TextView tvAwayWin, @NonNull TextView tvDraw,
      @NonNull TextView tvError, @NonNull TextView tvHomeName, @NonNull TextView tvHomeScore,
      @NonNull TextView tvHomeScoreOver, @NonNull TextView tvHomeWin,
      @NonNull TextView tvLeagueName, @NonNull TextView tvQuarter, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartTime, @NonNull TextView tvTime, @NonNull View vLine) {
    this.rootView = rootView;
    this.clError = clError;
    this.clGoing = clGoing;
    this.clOdds1 = clOdds1;
    this.clOdds2 = clOdds2;
    this.clOddsX = clOddsX;
    this.clOver = clOver;
    this.clTopMatch = clTopMatch;
    this.clUnStart = clUnStart;
    this.ivAwayTeam = ivAwayTeam;
    this.ivBg = ivBg;
    this.ivHomeTeam = ivHomeTeam;
    this.ivLeagueLogo = ivLeagueLogo;
    this.ivOddsMore = ivOddsMore;
    this.ivPerson = ivPerson;
    this.linLeagueInfo = linLeagueInfo;
    this.llJustResult = llJustResult;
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
    this.vLine = vLine;
  }

  /**
   * Satisfies RootViewProvider by returning the root held since construction; it never changes
   * because the field is final.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the inflater has nothing to build the
   * root's LayoutParams from, and the root comes back unattached.
   */
  @NonNull
  public static LayoutTopMatchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so parent only supplies LayoutParams and the method
   * returns the layout's own root rather than parent. When attachToParent is true the root is
   * added by hand, and parent must then be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static LayoutTopMatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_top_match_view, parent, false);
    // Attaching happens before bind, so if bind throws, the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by ID against rootView in field order; clTopMatch is the exception, taken
   * from the root itself. Example: if clError is found but the clGoing lookup returns null, the
   * block exits at the second check and the message names clGoing's resource. Only the first
   * missing view is reported, even when several are absent.
   */
  @NonNull
  public static LayoutTopMatchViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the ID of the latest lookup survives the break and can
    // be turned into a resource name after the block.
    int id;
    missingId: {
      id = R.id.clError;
      // Each cast must match the class of the view with that ID in the layout. A type mismatch
      // throws ClassCastException, not the missing-view error at the end.
      ConstraintLayout clError = (ConstraintLayout) LazyUtils.findView(id,rootView);
      if (clError == null) {
        break missingId;
      }

      id = R.id.clGoing;
      ConstraintLayout clGoing = (ConstraintLayout) LazyUtils.findView(id,rootView);
      if (clGoing == null) {
        break missingId;
      }

      id = R.id.clOdds1;
      ConstraintLayout clOdds1 = (ConstraintLayout) LazyUtils.findView(id,rootView);
      if (clOdds1 == null) {
        break missingId;
      }

      id = R.id.clOdds2;
      ConstraintLayout clOdds2 = (ConstraintLayout) LazyUtils.findView(id,rootView);
      if (clOdds2 == null) {
        break missingId;
      }

      id = R.id.clOddsX;
      ConstraintLayout clOddsX = (ConstraintLayout) LazyUtils.findView(id,rootView);
      if (clOddsX == null) {
        break missingId;
      }

      id = R.id.clOver;
      ConstraintLayout clOver = (ConstraintLayout) LazyUtils.findView(id,rootView);
      if (clOver == null) {
        break missingId;
      }

      // No lookup and no null check here. The root is used directly, and this cast is where a root
      // that is not a ConstraintLayout fails.
      ConstraintLayout clTopMatch = (ConstraintLayout) rootView;

      id = R.id.clUnStart;
      ConstraintLayout clUnStart = (ConstraintLayout) LazyUtils.findView(id,rootView);
      if (clUnStart == null) {
        break missingId;
      }

      id = R.id.ivAwayTeam;
      AutoImageView ivAwayTeam = (AutoImageView) LazyUtils.findView(id,rootView);
      if (ivAwayTeam == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AutoImageView ivBg = (AutoImageView) LazyUtils.findView(id,rootView);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivHomeTeam;
      AutoImageView ivHomeTeam = (AutoImageView) LazyUtils.findView(id,rootView);
      if (ivHomeTeam == null) {
        break missingId;
      }

      id = R.id.ivLeagueLogo;
      AutoImageView ivLeagueLogo = (AutoImageView) LazyUtils.findView(id,rootView);
      if (ivLeagueLogo == null) {
        break missingId;
      }

      id = R.id.ivOddsMore;
      ImageView ivOddsMore = (ImageView) LazyUtils.findView(id,rootView);
      if (ivOddsMore == null) {
        break missingId;
      }

      id = R.id.ivPerson;
      AutoImageView ivPerson = (AutoImageView) LazyUtils.findView(id,rootView);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.linLeagueInfo;
      LinearLayout linLeagueInfo = (LinearLayout) LazyUtils.findView(id,rootView);
      if (linLeagueInfo == null) {
        break missingId;
      }

      // The field llJustResult is filled from the underscore ID ll_just_result, unlike the
      // camelCase IDs around it.
      id = R.id.ll_just_result;
      LinearLayout llJustResult = (LinearLayout) LazyUtils.findView(id,rootView);
      if (llJustResult == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = (LinearLayout) LazyUtils.findView(id,rootView);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tvAwayName;
      TextView tvAwayName = (TextView) LazyUtils.findView(id,rootView);
      if (tvAwayName == null) {
        break missingId;
      }

      id = R.id.tvAwayScore;
      TextView tvAwayScore = (TextView) LazyUtils.findView(id,rootView);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tvAwayScoreOver;
      TextView tvAwayScoreOver = (TextView) LazyUtils.findView(id,rootView);
      if (tvAwayScoreOver == null) {
        break missingId;
      }

      id = R.id.tvAwayWin;
      TextView tvAwayWin = (TextView) LazyUtils.findView(id,rootView);
      if (tvAwayWin == null) {
        break missingId;
      }

      id = R.id.tvDraw;
      TextView tvDraw = (TextView) LazyUtils.findView(id,rootView);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = (TextView) LazyUtils.findView(id,rootView);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = (TextView) LazyUtils.findView(id,rootView);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tvHomeScore;
      TextView tvHomeScore = (TextView) LazyUtils.findView(id,rootView);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tvHomeScoreOver;
      TextView tvHomeScoreOver = (TextView) LazyUtils.findView(id,rootView);
      if (tvHomeScoreOver == null) {
        break missingId;
      }

      id = R.id.tvHomeWin;
      TextView tvHomeWin = (TextView) LazyUtils.findView(id,rootView);
      if (tvHomeWin == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      TextView tvLeagueName = (TextView) LazyUtils.findView(id,rootView);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tvQuarter;
      TextView tvQuarter = (TextView) LazyUtils.findView(id,rootView);
      if (tvQuarter == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = (TextView) LazyUtils.findView(id,rootView);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = (TextView) LazyUtils.findView(id,rootView);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) LazyUtils.findView(id,rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vLine;
      // Typed as plain View, so no cast is made and a view of any class with this ID is accepted.
      View vLine = LazyUtils.findView(id,rootView);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast repeats the one done for
      // clTopMatch, so both fields hold the same object.
      return new LayoutTopMatchViewBinding((ConstraintLayout) rootView, clError, clGoing, clOdds1,
          clOdds2, clOddsX, clOver, clTopMatch, clUnStart, ivAwayTeam, ivBg, ivHomeTeam,
          ivLeagueLogo, ivOddsMore, ivPerson, linLeagueInfo, llJustResult, llTime, tvAwayName,
          tvAwayScore, tvAwayScoreOver, tvAwayWin, tvDraw, tvError, tvHomeName, tvHomeScore,
          tvHomeScoreOver, tvHomeWin, tvLeagueName, tvQuarter, tvStartDate, tvStartTime, tvTime,
          vLine);
    }
    // Reached only through a break. getResourceName turns the integer ID left in id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes straight through both inflate overloads to their
    // callers without a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
