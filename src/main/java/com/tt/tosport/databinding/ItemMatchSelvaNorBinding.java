/*
 * Binds the item_match_league_detail layout to 25 typed view fields under a ConstraintLayout root:
 * six ConstraintLayouts, three image views, four LinearLayouts, eleven TextViews and one plain
 * View. The inflate overloads only create the tree, and every lookup and check happens in bind.
 * bind walks 24 IDs in a fixed order and constructs the holder only after each one resolves, so a
 * returned instance has no null fields. The root itself fills clRecommendMatch, so that field
 * holds the same object getRoot returns. A missing ID ends the walk at the first gap and is
 * reported by resource name.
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

public final class ItemMatchSelvaNorBinding implements RootViewProvider {
  /**
   * Returned by getRoot and also stored as clRecommendMatch. bind's casts make a root that is not
   * a ConstraintLayout fail with ClassCastException instead of binding.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clError;

  public final ConstraintLayout clGoing;

  public final ConstraintLayout clOver;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and getRoot always
   * refer to the same view.
   */
  public final ConstraintLayout clRecommendMatch;

  public final ConstraintLayout clRightStatus;

  public final ConstraintLayout clUnStart;

  /**
   * AutoImageView comes from com.tt.tosport.view. bind casts the found view to it, so the view
   * under this ID must be an instance of that class.
   */
  public final AutoImageView ivAwayTeam;

  public final AutoImageView ivHomeTeam;

  public final ImageView ivMatchCollect;

  public final LinearLayout llErrorStatus;

  public final LinearLayout llJustResult;

  public final LinearLayout llStatus;

  public final LinearLayout llTime;

  public final TextView tvAwayName;

  public final TextView tvAwayScore;

  public final TextView tvAwayScoreOver;

  public final TextView tvError;

  public final TextView tvHomeName;

  public final TextView tvHomeScore;

  public final TextView tvHomeScoreOver;

  public final TextView tvQuarter;

  public final TextView tvStartDate;

  public final TextView tvStartTime;

  public final TextView tvTime;

  public final View vLine;

  private ItemMatchSelvaNorBinding(ConstraintLayout rootView,
      ConstraintLayout clError, ConstraintLayout clGoing,
      ConstraintLayout clOver, ConstraintLayout clRecommendMatch,
      ConstraintLayout clRightStatus, ConstraintLayout clUnStart,
      AutoImageView ivAwayTeam, AutoImageView ivHomeTeam,
      ImageView ivMatchCollect, LinearLayout llErrorStatus,
      LinearLayout llJustResult, LinearLayout llStatus,
      LinearLayout llTime, TextView tvAwayName, TextView tvAwayScore,
      TextView tvAwayScoreOver, TextView tvError, TextView tvHomeName,
      TextView tvHomeScore, TextView tvHomeScoreOver,
      TextView tvQuarter, TextView tvStartDate, TextView tvStartTime,
      TextView tvTime, View vLine) {
    this.rootView = rootView;
    this.clError = clError;
    this.clGoing = clGoing;
    this.clOver = clOver;
    this.clRecommendMatch = clRecommendMatch;
    this.clRightStatus = clRightStatus;
    this.clUnStart = clUnStart;
    this.ivAwayTeam = ivAwayTeam;
    this.ivHomeTeam = ivHomeTeam;
    this.ivMatchCollect = ivMatchCollect;
    this.llErrorStatus = llErrorStatus;
    this.llJustResult = llJustResult;
    this.llStatus = llStatus;
    this.llTime = llTime;
    this.tvAwayName = tvAwayName;
    this.tvAwayScore = tvAwayScore;
    this.tvAwayScoreOver = tvAwayScoreOver;
    this.tvError = tvError;
    this.tvHomeName = tvHomeName;
    this.tvHomeScore = tvHomeScore;
    this.tvHomeScoreOver = tvHomeScoreOver;
    this.tvQuarter = tvQuarter;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: with a null parent the inflater cannot generate layout params for the
   * root, so it stays unattached until the caller adds it.
   */
  public static ItemMatchSelvaNorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMatchSelvaNorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when a parent is given, so the parent only supplies
    // layout params and attachment is left to the check below.
    View root = inflater.inflate(R.layout.item_match_league_detail, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMatchSelvaNorBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // A null lookup breaks to the code after this block, with id still holding the failing ID.
    // Lookups run in field order, so when several views are missing only the first is reported.
    // With clOver and tvTime both absent, the message names clOver.
    missingId: {
      id = R.id.clError;
      ConstraintLayout clError = (ConstraintLayout) LazyUtils.findChildView(id, rootView);
      if (clError == null) {
        break missingId;
      }

      id = R.id.clGoing;
      ConstraintLayout clGoing = (ConstraintLayout) LazyUtils.findChildView(id, rootView);
      if (clGoing == null) {
        break missingId;
      }

      id = R.id.clOver;
      ConstraintLayout clOver = (ConstraintLayout) LazyUtils.findChildView(id, rootView);
      if (clOver == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is reused, so this step never breaks out and
      // can only fail through the cast.
      ConstraintLayout clRecommendMatch = (ConstraintLayout) rootView;

      id = R.id.clRightStatus;
      ConstraintLayout clRightStatus = (ConstraintLayout) LazyUtils.findChildView(id, rootView);
      if (clRightStatus == null) {
        break missingId;
      }

      id = R.id.clUnStart;
      ConstraintLayout clUnStart = (ConstraintLayout) LazyUtils.findChildView(id, rootView);
      if (clUnStart == null) {
        break missingId;
      }

      id = R.id.ivAwayTeam;
      AutoImageView ivAwayTeam = (AutoImageView) LazyUtils.findChildView(id, rootView);
      if (ivAwayTeam == null) {
        break missingId;
      }

      id = R.id.ivHomeTeam;
      AutoImageView ivHomeTeam = (AutoImageView) LazyUtils.findChildView(id, rootView);
      if (ivHomeTeam == null) {
        break missingId;
      }

      id = R.id.ivMatchCollect;
      ImageView ivMatchCollect = (ImageView) LazyUtils.findChildView(id, rootView);
      if (ivMatchCollect == null) {
        break missingId;
      }

      id = R.id.llErrorStatus;
      LinearLayout llErrorStatus = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (llErrorStatus == null) {
        break missingId;
      }

      // This resource ID is snake_case, unlike every other ID this method looks up, so the error
      // for this view names ll_just_result rather than the field name.
      id = R.id.ll_just_result;
      LinearLayout llJustResult = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (llJustResult == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tvAwayName;
      TextView tvAwayName = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvAwayName == null) {
        break missingId;
      }

      id = R.id.tvAwayScore;
      TextView tvAwayScore = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tvAwayScoreOver;
      TextView tvAwayScoreOver = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvAwayScoreOver == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tvHomeScore;
      TextView tvHomeScore = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tvHomeScoreOver;
      TextView tvHomeScoreOver = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvHomeScoreOver == null) {
        break missingId;
      }

      id = R.id.tvQuarter;
      TextView tvQuarter = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvQuarter == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vLine;
      // vLine is the only field taken as a plain View with no cast, so any view class under this
      // ID is accepted.
      View vLine = LazyUtils.findChildView(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all 24 lookups returned non-null views; the root is cast to
      // ConstraintLayout again for the rootView field.
      return new ItemMatchSelvaNorBinding((ConstraintLayout) rootView, clError, clGoing, clOver,
          clRecommendMatch, clRightStatus, clUnStart, ivAwayTeam, ivHomeTeam, ivMatchCollect,
          llErrorStatus, llJustResult, llStatus, llTime, tvAwayName, tvAwayScore, tvAwayScoreOver,
          tvError, tvHomeName, tvHomeScore, tvHomeScoreOver, tvQuarter, tvStartDate, tvStartTime,
          tvTime, vLine);
    }
    // getResourceName turns the numeric ID into its qualified resource name for the message. It
    // throws Resources.NotFoundException itself if the ID is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
