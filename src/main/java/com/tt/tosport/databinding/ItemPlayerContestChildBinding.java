/*
 * Binds the views of the item_player_contest_child layout to typed fields so callers reach each
 * child without repeated lookups. The inflate overloads build the view tree from that layout and
 * pass its root to bind, which fetches each required child by id, casts it to its declared type
 * and hands the whole set to the private constructor. A missing child stops construction with a
 * NullPointerException naming its id, so a binding that exists always has every field set. The
 * root ConstraintLayout is held privately and exposed through getRoot, and the same object is also
 * stored in clRecommendMatch.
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

public final class ItemPlayerContestChildBinding implements RootViewProvider {
  private final ConstraintLayout rootView;

  public final View bottomDivider;

  public final ConstraintLayout clError;

  public final ConstraintLayout clGoing;

  public final ConstraintLayout clOver;

  /**
   * Not looked up by id: bind stores the root view here, so this field and getRoot() return the
   * same ConstraintLayout instance.
   */
  public final ConstraintLayout clRecommendMatch;

  public final ConstraintLayout clRightStatus;

  public final ConstraintLayout clUnStart;

  public final AutoImageView ivAwayTeam;

  public final AutoImageView ivHomeTeam;

  public final ImageView ivMatchCollect;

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

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field gets a real
   * view; the argument order must match the order in which bind passes them.
   */
  private ItemPlayerContestChildBinding(ConstraintLayout rootView,
      View bottomDivider, ConstraintLayout clError,
      ConstraintLayout clGoing, ConstraintLayout clOver,
      ConstraintLayout clRecommendMatch, ConstraintLayout clRightStatus,
      ConstraintLayout clUnStart, AutoImageView ivAwayTeam,
      AutoImageView ivHomeTeam, ImageView ivMatchCollect,
      LinearLayout llJustResult, LinearLayout llStatus,
      LinearLayout llTime, TextView tvAwayName, TextView tvAwayScore,
      TextView tvAwayScoreOver, TextView tvError, TextView tvHomeName,
      TextView tvHomeScore, TextView tvHomeScoreOver, TextView tvQuarter,
      TextView tvStartDate, TextView tvStartTime, TextView tvTime,
      View vLine) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.clError = clError;
    this.clGoing = clGoing;
    this.clOver = clOver;
    this.clRecommendMatch = clRecommendMatch;
    this.clRightStatus = clRightStatus;
    this.clUnStart = clUnStart;
    this.ivAwayTeam = ivAwayTeam;
    this.ivHomeTeam = ivHomeTeam;
    this.ivMatchCollect = ivMatchCollect;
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
   * Overload with no parent: the layout is inflated with a null parent and is not attached, so the
   * caller must add getRoot() to a container itself.
   */
  public static ItemPlayerContestChildBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent when attachToParent is true, because parent.addView is then called on
   * it.
   */
  public static ItemPlayerContestChildBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the parent only supplies layout parameters and the returned
    // view is the layout root rather than the parent; attaching is done separately on the next
    // lines.
    View root = inflater.inflate(R.layout.item_player_contest_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a child is missing the exception is thrown with the new
    // view already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids; the root must be a ConstraintLayout, since it is
   * cast to one, and each found child must have its declared class, or a ClassCastException is
   * thrown instead of the NullPointerException.
   */
  public static ItemPlayerContestChildBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id name.
    int id;
    // Labeled block: a break jumps past the return to the throw below, and only falling through
    // every check returns a binding.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = LazyUtils.findChildViewById(id, rootView);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.clError;
      ConstraintLayout clError = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (clError == null) {
        break missingId;
      }

      id = R.id.clGoing;
      ConstraintLayout clGoing = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (clGoing == null) {
        break missingId;
      }

      id = R.id.clOver;
      ConstraintLayout clOver = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (clOver == null) {
        break missingId;
      }

      // The root itself, taken without a lookup; the cast throws ClassCastException if the root is
      // not a ConstraintLayout, and id is not updated because this view cannot be missing.
      ConstraintLayout clRecommendMatch = (ConstraintLayout) rootView;

      id = R.id.clRightStatus;
      ConstraintLayout clRightStatus = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (clRightStatus == null) {
        break missingId;
      }

      id = R.id.clUnStart;
      ConstraintLayout clUnStart = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (clUnStart == null) {
        break missingId;
      }

      id = R.id.ivAwayTeam;
      AutoImageView ivAwayTeam = (AutoImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivAwayTeam == null) {
        break missingId;
      }

      id = R.id.ivHomeTeam;
      AutoImageView ivHomeTeam = (AutoImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivHomeTeam == null) {
        break missingId;
      }

      id = R.id.ivMatchCollect;
      ImageView ivMatchCollect = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivMatchCollect == null) {
        break missingId;
      }

      // Uses the snake-case id, so an error at this step reports ll_just_result, not llJustResult.
      id = R.id.ll_just_result;
      LinearLayout llJustResult = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llJustResult == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tvAwayName;
      TextView tvAwayName = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvAwayName == null) {
        break missingId;
      }

      id = R.id.tvAwayScore;
      TextView tvAwayScore = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tvAwayScoreOver;
      TextView tvAwayScoreOver = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvAwayScoreOver == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tvHomeScore;
      TextView tvHomeScore = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tvHomeScoreOver;
      TextView tvHomeScoreOver = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvHomeScoreOver == null) {
        break missingId;
      }

      id = R.id.tvQuarter;
      TextView tvQuarter = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvQuarter == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = LazyUtils.findChildViewById(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all 24 id lookups succeeded; the root is cast again for the first
      // parameter, the same object that is also passed as clRecommendMatch.
      return new ItemPlayerContestChildBinding((ConstraintLayout) rootView, bottomDivider, clError,
          clGoing, clOver, clRecommendMatch, clRightStatus, clUnStart, ivAwayTeam, ivHomeTeam,
          ivMatchCollect, llJustResult, llStatus, llTime, tvAwayName, tvAwayScore, tvAwayScoreOver,
          tvError, tvHomeName, tvHomeScore, tvHomeScoreOver, tvQuarter, tvStartDate, tvStartTime,
          tvTime, vLine);
    }
    // Example: if tvQuarter is absent, id still holds R.id.tvQuarter and getResourceName returns
    // its full name in package:type/entry form, so the message ends with that name instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
