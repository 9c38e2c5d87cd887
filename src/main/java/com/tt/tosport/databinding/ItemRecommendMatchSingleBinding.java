/*
 * Binds the item_recommend_match_single layout, a ConstraintLayout root with 29 public view fields
 * set once by the private constructor. inflate creates the tree and hands it to bind, which fills
 * 28 of those fields by id lookup and sets clRecommendMatch from the root itself. Lookups run in
 * field order, and the first one that returns null stops the search. bind then throws a
 * NullPointerException naming that id, so a caller gets either a fully populated binding or no
 * binding at all.
 */
package com.tt.tosport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.contract.RootViewProvider;
import app.welberen.LazyUtils;

import com.tt.tosport.R;
import com.tt.tosport.view.AutoImageView;

public final class ItemRecommendMatchSingleBinding implements RootViewProvider {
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
   * Same object as rootView; bind takes it from a cast of the root instead of an id lookup.
   */
  @NonNull
  public final ConstraintLayout clRecommendMatch;

  @NonNull
  public final ConstraintLayout clUnStart;

  /**
   * Typed as the project's AutoImageView, as is ivHomeTeam, so the layout must place that class
   * under these ids or bind fails at the cast.
   */
  @NonNull
  public final AutoImageView ivAwayTeam;

  @NonNull
  public final AutoImageView ivHomeTeam;

  @NonNull
  public final ImageView ivMatchCollect;

  @NonNull
  public final ImageView ivOddsMore;

  /**
   * Found under the id ll_just_result, not llJustResult, and a failure reports that underscored
   * name.
   */
  @NonNull
  public final LinearLayout llJustResult;

  @NonNull
  public final LinearLayout llTopRightRow;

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
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Despite the v prefix this is cast to ImageView in bind, so the layout view under vBg must be
   * an ImageView.
   */
  @NonNull
  public final ImageView vBg;

  /**
   * Kept as plain View; bind does no cast, so any view class under this id is accepted.
   */
  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, after every lookup succeeded. Arguments are positional, so two
   * same-typed parameters swapped here, such as tvHomeScore and tvAwayScore, would still compile
   * but assign each field the other's view.
   */
  private ItemRecommendMatchSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clError, @NonNull ConstraintLayout clGoing,
      @NonNull ConstraintLayout clOdds1, @NonNull ConstraintLayout clOdds2,
      @NonNull ConstraintLayout clOddsX, @NonNull ConstraintLayout clOver,
      @NonNull ConstraintLayout clRecommendMatch, @NonNull ConstraintLayout clUnStart,
      @NonNull AutoImageView ivAwayTeam, @NonNull AutoImageView ivHomeTeam,
      @NonNull ImageView ivMatchCollect, @NonNull ImageView ivOddsMore,
      @NonNull LinearLayout llJustResult, @NonNull LinearLayout llTopRightRow,
      @NonNull TextView tvAwayName, @NonNull TextView tvAwayScore,
      @NonNull TextView tvAwayScoreOver, @NonNull TextView tvAwayWin, @NonNull TextView tvDraw,
      @NonNull TextView tvError, @NonNull TextView tvHomeName, @NonNull TextView tvHomeScore,
      @NonNull TextView tvHomeScoreOver, @NonNull TextView tvHomeWin, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartTime, @NonNull TextView tvTime, @NonNull ImageView vBg,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.clError = clError;
    this.clGoing = clGoing;
    this.clOdds1 = clOdds1;
    this.clOdds2 = clOdds2;
    this.clOddsX = clOddsX;
    this.clOver = clOver;
    this.clRecommendMatch = clRecommendMatch;
    this.clUnStart = clUnStart;
    this.ivAwayTeam = ivAwayTeam;
    this.ivHomeTeam = ivHomeTeam;
    this.ivMatchCollect = ivMatchCollect;
    this.ivOddsMore = ivOddsMore;
    this.llJustResult = llJustResult;
    this.llTopRightRow = llTopRightRow;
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
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
    this.vBg = vBg;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendMatchSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendMatchSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation and done by addView below; attachToParent true with a null
    // parent throws there, and the one-argument overload leaves the root detached.
    View root = inflater.inflate(R.layout.item_recommend_match_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendMatchSingleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so a break leaves id on the first missing view.
      // Example: with clGoing absent, clError passes, id becomes R.id.clGoing, the null check
      // breaks, and later views such as clOdds1 are never searched.
      id = R.id.clError;
      ConstraintLayout clError = (ConstraintLayout) LazyUtils.findViewById(id, rootView);
      if (clError == null) {
        break missingId;
      }

      id = R.id.clGoing;
      ConstraintLayout clGoing = (ConstraintLayout) LazyUtils.findViewById(id, rootView);
      if (clGoing == null) {
        break missingId;
      }

      id = R.id.clOdds1;
      ConstraintLayout clOdds1 = (ConstraintLayout) LazyUtils.findViewById(id, rootView);
      if (clOdds1 == null) {
        break missingId;
      }

      id = R.id.clOdds2;
      ConstraintLayout clOdds2 = (ConstraintLayout) LazyUtils.findViewById(id, rootView);
      if (clOdds2 == null) {
        break missingId;
      }

      id = R.id.clOddsX;
      ConstraintLayout clOddsX = (ConstraintLayout) LazyUtils.findViewById(id, rootView);
      if (clOddsX == null) {
        break missingId;
      }

      id = R.id.clOver;
      ConstraintLayout clOver = (ConstraintLayout) LazyUtils.findViewById(id, rootView);
      if (clOver == null) {
        break missingId;
      }

      // The root is cast here, after the first six lookups: a wrong root class throws
      // ClassCastException only if clError through clOver were all found, otherwise the
      // missing-view message comes first.
      ConstraintLayout clRecommendMatch = (ConstraintLayout) rootView;

      id = R.id.clUnStart;
      ConstraintLayout clUnStart = (ConstraintLayout) LazyUtils.findViewById(id, rootView);
      if (clUnStart == null) {
        break missingId;
      }

      id = R.id.ivAwayTeam;
      // Throws ClassCastException, not the missing-view error, when the view under this id is not
      // an AutoImageView.
      AutoImageView ivAwayTeam = (AutoImageView) LazyUtils.findViewById(id, rootView);
      if (ivAwayTeam == null) {
        break missingId;
      }

      id = R.id.ivHomeTeam;
      AutoImageView ivHomeTeam = (AutoImageView) LazyUtils.findViewById(id, rootView);
      if (ivHomeTeam == null) {
        break missingId;
      }

      id = R.id.ivMatchCollect;
      ImageView ivMatchCollect = (ImageView) LazyUtils.findViewById(id, rootView);
      if (ivMatchCollect == null) {
        break missingId;
      }

      id = R.id.ivOddsMore;
      ImageView ivOddsMore = (ImageView) LazyUtils.findViewById(id, rootView);
      if (ivOddsMore == null) {
        break missingId;
      }

      id = R.id.ll_just_result;
      // The ll_just_result id is looked up here; its absence stops the search before llTopRightRow
      // and every later lookup.
      LinearLayout llJustResult = (LinearLayout) LazyUtils.findViewById(id, rootView);
      if (llJustResult == null) {
        break missingId;
      }

      id = R.id.llTopRightRow;
      LinearLayout llTopRightRow = (LinearLayout) LazyUtils.findViewById(id, rootView);
      if (llTopRightRow == null) {
        break missingId;
      }

      id = R.id.tvAwayName;
      TextView tvAwayName = (TextView) LazyUtils.findViewById(id, rootView);
      if (tvAwayName == null) {
        break missingId;
      }

      id = R.id.tvAwayScore;
      TextView tvAwayScore = (TextView) LazyUtils.findViewById(id, rootView);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tvAwayScoreOver;
      TextView tvAwayScoreOver = (TextView) LazyUtils.findViewById(id, rootView);
      if (tvAwayScoreOver == null) {
        break missingId;
      }

      id = R.id.tvAwayWin;
      TextView tvAwayWin = (TextView) LazyUtils.findViewById(id, rootView);
      if (tvAwayWin == null) {
        break missingId;
      }

      id = R.id.tvDraw;
      TextView tvDraw = (TextView) LazyUtils.findViewById(id, rootView);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = (TextView) LazyUtils.findViewById(id, rootView);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = (TextView) LazyUtils.findViewById(id, rootView);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tvHomeScore;
      TextView tvHomeScore = (TextView) LazyUtils.findViewById(id, rootView);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tvHomeScoreOver;
      TextView tvHomeScoreOver = (TextView) LazyUtils.findViewById(id, rootView);
      if (tvHomeScoreOver == null) {
        break missingId;
      }

      id = R.id.tvHomeWin;
      TextView tvHomeWin = (TextView) LazyUtils.findViewById(id, rootView);
      if (tvHomeWin == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = (TextView) LazyUtils.findViewById(id, rootView);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = (TextView) LazyUtils.findViewById(id, rootView);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) LazyUtils.findViewById(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vBg;
      // A view that exists under vBg but is not an ImageView fails here with ClassCastException.
      ImageView vBg = (ImageView) LazyUtils.findViewById(id, rootView);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vLine;
      // No cast, so only absence can fail this last lookup.
      View vLine = LazyUtils.findViewById(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      // rootView and clRecommendMatch receive the same object, and all arguments follow the
      // constructor's parameter order exactly.
      return new ItemRecommendMatchSingleBinding((ConstraintLayout) rootView, clError, clGoing,
          clOdds1, clOdds2, clOddsX, clOver, clRecommendMatch, clUnStart, ivAwayTeam, ivHomeTeam,
          ivMatchCollect, ivOddsMore, llJustResult, llTopRightRow, tvAwayName, tvAwayScore,
          tvAwayScoreOver, tvAwayWin, tvDraw, tvError, tvHomeName, tvHomeScore, tvHomeScoreOver,
          tvHomeWin, tvStartDate, tvStartTime, tvTime, vBg, vLine);
    }
    // id holds the last value assigned before the break, e.g. R.id.vLine if every earlier view was
    // found, and getResourceName turns it into the full package:type/entry name placed in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
