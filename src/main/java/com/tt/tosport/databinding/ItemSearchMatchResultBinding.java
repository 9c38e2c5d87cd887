/*
 * Binds the item_search_match_result layout, a ConstraintLayout row, to 22 typed child views:
 * three ConstraintLayouts, three ImageViews, two LinearLayouts, thirteen TextViews and one plain
 * View. Both inflate overloads inflate the layout and delegate to bind. bind looks the children up
 * one at a time in a fixed order. It then either builds the binding through the private
 * constructor or throws, naming the first id it could not find. The fields are final and assigned
 * only in that constructor, so callers can read them directly after a successful bind.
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

public final class ItemSearchMatchResultBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other public fields, this is never reassigned. bind fills it from R.id.clGoing and
   * fails before construction if that id is absent.
   */
  @NonNull
  public final ConstraintLayout clGoing;

  @NonNull
  public final ConstraintLayout clOver;

  @NonNull
  public final ConstraintLayout clUnStart;

  @NonNull
  public final ImageView ivAwayTeam;

  @NonNull
  public final ImageView ivHomeTeam;

  @NonNull
  public final ImageView ivMatchCollect;

  @NonNull
  public final LinearLayout llJustResult;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvAwayAllScore;

  @NonNull
  public final TextView tvAwayHalfScore;

  @NonNull
  public final TextView tvAwayName;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGoingTime;

  @NonNull
  public final TextView tvHomeAllScore;

  @NonNull
  public final TextView tvHomeHalfScore;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvLeague;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final View vLine;

  @NonNull
  public static ItemSearchMatchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes from the XML are not turned into
    // LayoutParams, so the caller must supply them if they are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMatchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attachment, if requested, is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_match_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the ConstraintLayout that bind received as rootView, typed more narrowly than the View
   * that bind accepts.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parameters are positional and thirteen of them are TextView, so a reordered argument at
   * the call in bind still compiles and binds the wrong view to a field.
   */
  private ItemSearchMatchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoing, @NonNull ConstraintLayout clOver,
      @NonNull ConstraintLayout clUnStart, @NonNull ImageView ivAwayTeam,
      @NonNull ImageView ivHomeTeam, @NonNull ImageView ivMatchCollect,
      @NonNull LinearLayout llJustResult, @NonNull LinearLayout llStatus,
      @NonNull TextView tvAwayAllScore, @NonNull TextView tvAwayHalfScore,
      @NonNull TextView tvAwayName, @NonNull TextView tvAwayScore, @NonNull TextView tvDate,
      @NonNull TextView tvGoingTime, @NonNull TextView tvHomeAllScore,
      @NonNull TextView tvHomeHalfScore, @NonNull TextView tvHomeName,
      @NonNull TextView tvHomeScore, @NonNull TextView tvLeague, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartTime, @NonNull View vLine) {
    // Stores the arguments as given, with no null checks; the constructor is private, and bind
    // calls it only after each lookup has returned non-null.
    this.rootView = rootView;
    this.clGoing = clGoing;
    this.clOver = clOver;
    this.clUnStart = clUnStart;
    this.ivAwayTeam = ivAwayTeam;
    this.ivHomeTeam = ivHomeTeam;
    this.ivMatchCollect = ivMatchCollect;
    this.llJustResult = llJustResult;
    this.llStatus = llStatus;
    this.tvAwayAllScore = tvAwayAllScore;
    this.tvAwayHalfScore = tvAwayHalfScore;
    this.tvAwayName = tvAwayName;
    this.tvAwayScore = tvAwayScore;
    this.tvDate = tvDate;
    this.tvGoingTime = tvGoingTime;
    this.tvHomeAllScore = tvHomeAllScore;
    this.tvHomeHalfScore = tvHomeHalfScore;
    this.tvHomeName = tvHomeName;
    this.tvHomeScore = tvHomeScore;
    this.tvLeague = tvLeague;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.vLine = vLine;
  }

  /**
   * Accepts any view whose subtree holds the 22 ids and whose own class is ConstraintLayout.
   * Called directly, it binds an already inflated item view without inflating again.
   */
  @NonNull
  public static ItemSearchMatchResultBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order. A layout missing several views reports only the earliest
    // one; for example, missing both tvDate and vLine gives tvDate's name.
    missingId: {
      id = R.id.clGoing;
      ConstraintLayout clGoing = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (clGoing == null) {
        break missingId;
      }

      id = R.id.clOver;
      ConstraintLayout clOver = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      // Example: if clGoing exists but clOver does not, id equals R.id.clOver here, clUnStart and
      // the later lookups are skipped, and the message names clOver's resource.
      if (clOver == null) {
        break missingId;
      }

      id = R.id.clUnStart;
      ConstraintLayout clUnStart = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (clUnStart == null) {
        break missingId;
      }

      id = R.id.ivAwayTeam;
      ImageView ivAwayTeam = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivAwayTeam == null) {
        break missingId;
      }

      id = R.id.ivHomeTeam;
      ImageView ivHomeTeam = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivHomeTeam == null) {
        break missingId;
      }

      id = R.id.ivMatchCollect;
      ImageView ivMatchCollect = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivMatchCollect == null) {
        break missingId;
      }

      // The id here is snake_case while the Java name is camelCase. Renaming the layout id means
      // changing this line, not the field.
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

      id = R.id.tvAwayAllScore;
      TextView tvAwayAllScore = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvAwayAllScore == null) {
        break missingId;
      }

      id = R.id.tvAwayHalfScore;
      TextView tvAwayHalfScore = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvAwayHalfScore == null) {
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

      id = R.id.tvDate;
      TextView tvDate = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGoingTime;
      TextView tvGoingTime = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvGoingTime == null) {
        break missingId;
      }

      id = R.id.tvHomeAllScore;
      TextView tvHomeAllScore = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvHomeAllScore == null) {
        break missingId;
      }

      id = R.id.tvHomeHalfScore;
      TextView tvHomeHalfScore = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvHomeHalfScore == null) {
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

      id = R.id.tvLeague;
      TextView tvLeague = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvLeague == null) {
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

      id = R.id.vLine;
      // No cast is needed because the field type is View, so any view class under this id is
      // accepted.
      View vLine = LazyUtils.findChildViewById(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      // The root cast happens only after all 22 lookups succeed, so a wrong root type surfaces as
      // a ClassCastException rather than as the missing-view message.
      return new ItemSearchMatchResultBinding((ConstraintLayout) rootView, clGoing, clOver,
          clUnStart, ivAwayTeam, ivHomeTeam, ivMatchCollect, llJustResult, llStatus, tvAwayAllScore,
          tvAwayHalfScore, tvAwayName, tvAwayScore, tvDate, tvGoingTime, tvHomeAllScore,
          tvHomeHalfScore, tvHomeName, tvHomeScore, tvLeague, tvStartDate, tvStartTime, vLine);
    }
    // getResourceName resolves id to its full resource name for the message. The
    // NullPointerException thrown next is how bind reports an absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
