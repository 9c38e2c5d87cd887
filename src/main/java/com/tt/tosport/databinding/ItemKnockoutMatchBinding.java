/*
 * Binds the child views of the item_knockout_match layout to final typed fields. The inflate
 * overloads inflate the layout and delegate to bind. bind looks up each required ID in a fixed
 * order and builds an instance only when every one is found; the first absent ID is reported by
 * its resource name in a NullPointerException. The root is a ConstraintLayout held privately and
 * returned by getRoot, and no lookup targets the root itself.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemKnockoutMatchBinding implements RootViewProvider {
  /**
   * Not found by ID: it is the view bind was given, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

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
  public final TextView tvStartTime;

  @NonNull
  public final TextView vBack;

  @NonNull
  public final View vLine;

  /**
   * bind is the only caller and passes views it has already checked for null, so every public
   * field is non-null after construction.
   */
  private ItemKnockoutMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clGoing,
      @NonNull ConstraintLayout clOver, @NonNull ConstraintLayout clUnStart,
      @NonNull ImageView ivAwayTeam, @NonNull ImageView ivHomeTeam,
      @NonNull ImageView ivMatchCollect, @NonNull TextView tvAwayAllScore,
      @NonNull TextView tvAwayHalfScore, @NonNull TextView tvAwayName,
      @NonNull TextView tvAwayScore, @NonNull TextView tvDate, @NonNull TextView tvGoingTime,
      @NonNull TextView tvHomeAllScore, @NonNull TextView tvHomeHalfScore,
      @NonNull TextView tvHomeName, @NonNull TextView tvHomeScore, @NonNull TextView tvStartTime,
      @NonNull TextView vBack, @NonNull View vLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clGoing = clGoing;
    this.clOver = clOver;
    this.clUnStart = clUnStart;
    this.ivAwayTeam = ivAwayTeam;
    this.ivHomeTeam = ivHomeTeam;
    this.ivMatchCollect = ivMatchCollect;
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
    this.tvStartTime = tvStartTime;
    this.vBack = vBack;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies RootViewProvider with the root typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemKnockoutMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so layout attributes on the root element are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnockoutMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so the returned view is the layout root.
    // A given parent only supplies layout params at this point.
    View root = inflater.inflate(R.layout.item_knockout_match, parent, false);
    // A true attachToParent with a null parent fails at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the view is attached before bind checks it, so a missing-view
    // exception leaves it in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemKnockoutMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // A failed lookup breaks out of this labeled block to the code after it, leaving id at the ID
    // that failed.
    missingId: {
      // Several resource names differ from their fields, here cl_content and later v_back. Error
      // messages use the resource name.
      id = R.id.cl_content;
      ConstraintLayout clContent = LazyUtils.findChildView(id, rootView);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clGoing;
      ConstraintLayout clGoing = LazyUtils.findChildView(id, rootView);
      if (clGoing == null) {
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
      ImageView ivAwayTeam = LazyUtils.findChildView(id, rootView);
      if (ivAwayTeam == null) {
        break missingId;
      }

      id = R.id.ivHomeTeam;
      ImageView ivHomeTeam = LazyUtils.findChildView(id, rootView);
      if (ivHomeTeam == null) {
        break missingId;
      }

      id = R.id.ivMatchCollect;
      ImageView ivMatchCollect = LazyUtils.findChildView(id, rootView);
      if (ivMatchCollect == null) {
        break missingId;
      }

      id = R.id.tvAwayAllScore;
      TextView tvAwayAllScore = LazyUtils.findChildView(id, rootView);
      if (tvAwayAllScore == null) {
        break missingId;
      }

      id = R.id.tvAwayHalfScore;
      TextView tvAwayHalfScore = LazyUtils.findChildView(id, rootView);
      if (tvAwayHalfScore == null) {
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

      id = R.id.tvDate;
      TextView tvDate = LazyUtils.findChildView(id, rootView);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGoingTime;
      TextView tvGoingTime = LazyUtils.findChildView(id, rootView);
      if (tvGoingTime == null) {
        break missingId;
      }

      id = R.id.tvHomeAllScore;
      TextView tvHomeAllScore = LazyUtils.findChildView(id, rootView);
      if (tvHomeAllScore == null) {
        break missingId;
      }

      id = R.id.tvHomeHalfScore;
      TextView tvHomeHalfScore = LazyUtils.findChildView(id, rootView);
      if (tvHomeHalfScore == null) {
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

      id = R.id.tvStartTime;
      TextView tvStartTime = LazyUtils.findChildView(id, rootView);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.v_back;
      TextView vBack = LazyUtils.findChildView(id, rootView);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = LazyUtils.findChildView(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups. A root of another type
      // that still holds every ID therefore fails with ClassCastException instead of the
      // missing-view message.
      return new ItemKnockoutMatchBinding((ConstraintLayout) rootView, clContent, clGoing, clOver,
          clUnStart, ivAwayTeam, ivHomeTeam, ivMatchCollect, tvAwayAllScore, tvAwayHalfScore,
          tvAwayName, tvAwayScore, tvDate, tvGoingTime, tvHomeAllScore, tvHomeHalfScore, tvHomeName,
          tvHomeScore, tvStartTime, vBack, vLine);
    }
    // Only the first missing ID in lookup order is reported. With clGoing and vLine both absent,
    // the message names clGoing and vLine is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
