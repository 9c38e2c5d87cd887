/*
 * Holds typed references to the views of the item_home_roll_match layout, so callers read fields
 * instead of searching the view tree each time. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent if asked, and pass the root to bind. bind resolves each child
 * id in a fixed order and either returns a fully populated instance or throws NullPointerException
 * naming the first id it could not find. As a result, a returned instance never has a null view
 * field. The root view also fills clRecommendMatch, so that field and getRoot() return the same
 * object.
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
 * 滚球赛事列表项的数据绑定类。
 *
 * 该类关联布局文件中的所有 View 元素，
 * 包括：比赛时间、主客队信息、比分、比赛详情和赔率等。
 */
public final class ItemHomeRollMatchBinding implements RootViewProvider {
  /**
   * bind casts the passed view to ConstraintLayout, so a root of any other type makes bind throw
   * ClassCastException unless one of the earlier lookups has already failed.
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
   * This field is not filled by a child lookup: bind assigns the root view itself, so
   * clRecommendMatch and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout clRecommendMatch;

  @NonNull
  public final ConstraintLayout clRightStatus;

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
  public final LinearLayout llHomeErrorStatus;

  @NonNull
  public final LinearLayout llJustResult;

  /**
   * This field is typed as ConstraintLayout even though it shares the ll prefix of the
   * LinearLayout fields, so code using it must treat it as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llOdds;

  @NonNull
  public final LinearLayout llStatus;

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
   * The constructor is private, so instances come only from bind. It stores the already-resolved
   * views without checking them and relies on bind having rejected every null.
   */
  private ItemHomeRollMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clError, @NonNull ConstraintLayout clGoing,
      @NonNull ConstraintLayout clOdds1, @NonNull ConstraintLayout clOdds2,
      @NonNull ConstraintLayout clOddsX, @NonNull ConstraintLayout clOver,
      @NonNull ConstraintLayout clRecommendMatch, @NonNull ConstraintLayout clRightStatus,
      @NonNull ConstraintLayout clUnStart, @NonNull AutoImageView ivAwayTeam,
      @NonNull AutoImageView ivHomeTeam, @NonNull ImageView ivMatchCollect,
      @NonNull ImageView ivOddsMore, @NonNull LinearLayout llHomeErrorStatus,
      @NonNull LinearLayout llJustResult, @NonNull ConstraintLayout llOdds,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llTime, @NonNull TextView tvAwayName,
      @NonNull TextView tvAwayScore, @NonNull TextView tvAwayScoreOver, @NonNull TextView tvAwayWin,
      @NonNull TextView tvDraw, @NonNull TextView tvError, @NonNull TextView tvHomeName,
      @NonNull TextView tvHomeScore, @NonNull TextView tvHomeScoreOver, @NonNull TextView tvHomeWin,
      @NonNull TextView tvLeagueName, @NonNull TextView tvQuarter, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartTime, @NonNull TextView tvTime, @NonNull View vLine) {
    this.rootView = rootView;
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
    this.vLine = vLine;
  }

  /**
   * Satisfies RootViewProvider with the narrower ConstraintLayout return type, so callers get the
   * root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent is available to turn the root's
   * layout_ attributes into LayoutParams.
   */
  @NonNull
  public static ItemHomeRollMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRollMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root, but attachment is
    // always false here and is done by addView below. This keeps the returned view the layout root
    // rather than the parent, and bind needs the layout root.
    View root = inflater.inflate(R.layout.item_home_roll_match, parent, false);
    // When attachToParent is true the parent must be non-null; a null parent makes the addView
    // call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRollMatchBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, and the
    // return at the end of the block is the only normal exit. Because id is overwritten before
    // each lookup, after a break it holds exactly the id that failed.
    missingId: {
      // Lookups run in the order written. For example, if both clOver and tvTime are absent, the
      // exception names clOver because it is checked first.
      id = R.id.clError;
      ConstraintLayout clError = LazyUtils.findChildView(id, rootView);
      if (clError == null) {
        break missingId;
      }

      id = R.id.clGoing;
      ConstraintLayout clGoing = LazyUtils.findChildView(id, rootView);
      if (clGoing == null) {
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

      // The root itself is this view, so there is no lookup and no null check. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout clRecommendMatch = (ConstraintLayout) rootView;

      id = R.id.clRightStatus;
      ConstraintLayout clRightStatus = LazyUtils.findChildView(id, rootView);
      if (clRightStatus == null) {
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

      id = R.id.llHomeErrorStatus;
      LinearLayout llHomeErrorStatus = LazyUtils.findChildView(id, rootView);
      if (llHomeErrorStatus == null) {
        break missingId;
      }

      // This lookup uses the id ll_just_result, the only id in this layout whose spelling differs
      // from its field name.
      id = R.id.ll_just_result;
      LinearLayout llJustResult = LazyUtils.findChildView(id, rootView);
      if (llJustResult == null) {
        break missingId;
      }

      id = R.id.llOdds;
      ConstraintLayout llOdds = LazyUtils.findChildView(id, rootView);
      if (llOdds == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = LazyUtils.findChildView(id, rootView);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = LazyUtils.findChildView(id, rootView);
      if (llTime == null) {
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

      id = R.id.tvLeagueName;
      TextView tvLeagueName = LazyUtils.findChildView(id, rootView);
      if (tvLeagueName == null) {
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

      id = R.id.vLine;
      View vLine = LazyUtils.findChildView(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      // This point is reached only after every lookup above returned non-null, so each argument
      // matches a @NonNull field. The root is cast again for the rootView parameter.
      return new ItemHomeRollMatchBinding((ConstraintLayout) rootView, clError, clGoing, clOdds1,
          clOdds2, clOddsX, clOver, clRecommendMatch, clRightStatus, clUnStart, ivAwayTeam,
          ivHomeTeam, ivMatchCollect, ivOddsMore, llHomeErrorStatus, llJustResult, llOdds, llStatus,
          llTime, tvAwayName, tvAwayScore, tvAwayScoreOver, tvAwayWin, tvDraw, tvError, tvHomeName,
          tvHomeScore, tvHomeScoreOver, tvHomeWin, tvLeagueName, tvQuarter, tvStartDate,
          tvStartTime, tvTime, vLine);
    }
    // getResourceName turns the numeric id into package:type/entry form, for example
    // com.tt.tosport:id/tvTime, so the message names the view instead of a raw number. The local
    // name missingId does not clash with the label because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
