/*
 * Gives typed access to the views of the score-board layout, whose root is an H2HRefreshLayout.
 * That root also serves as the layout's refresh view. The binding exposes thirty public view
 * fields. Twenty-nine of them are found by id under the root, and refreshLayout is the root
 * itself, so it needs no lookup. inflate creates the view tree and hands it to bind. bind checks
 * the children one after another in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names its id. A binding is only built once all twenty-nine
 * lookups have succeeded.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.tt.tosport.R;
import com.tt.tosport.component.H2HRefreshLayout;
import com.tt.tosport.view.ConflictFixRecyclerView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field it holds
 * has passed the null check in bind.
 */
public final class FragmentScoreBoardBinding implements RootViewProvider {
  /**
   * Backs getRoot; after bind it refers to the same object as refreshLayout.
   */
  @NonNull
  private final H2HRefreshLayout rootView;

  @NonNull
  public final CheckBox cbSHomeaway;

  @NonNull
  public final CheckBox cbSmatch;

  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final FrameLayout flFilter;

  @NonNull
  public final Group haveData;

  @NonNull
  public final ImageFilterView ivKdAvatar;

  @NonNull
  public final ImageFilterView ivZdAvatar;

  @NonNull
  public final LinearLayout linHistoryTitle;

  @NonNull
  public final LinearLayout llDraw;

  @NonNull
  public final LinearLayout llLose;

  @NonNull
  public final ConstraintLayout llMiddle;

  @NonNull
  public final LinearLayout llWin;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final RadioButton rbAway;

  @NonNull
  public final RadioButton rbH2h;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final ConflictFixRecyclerView recyclerView;

  /**
   * Not resolved by id: bind assigns the root view here, so a layout whose root is not an
   * H2HRefreshLayout fails with a ClassCastException in bind.
   */
  @NonNull
  public final H2HRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgSelectTeam;

  @NonNull
  public final ConstraintLayout rl1;

  @NonNull
  public final TextView tvAver;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvDrawRate;

  @NonNull
  public final TextView tvFilterSize;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvLose;

  @NonNull
  public final TextView tvLoseRate;

  @NonNull
  public final TextView tvMatchSize;

  @NonNull
  public final TextView tvWin;

  @NonNull
  public final TextView tvWinRate;

  /**
   * Stores the views bind resolved; no checks happen here because bind has already rejected any
   * null child.
   */
  private FragmentScoreBoardBinding(@NonNull H2HRefreshLayout rootView,
      @NonNull CheckBox cbSHomeaway, @NonNull CheckBox cbSmatch, @NonNull ConstraintLayout con1,
      @NonNull FrameLayout flFilter, @NonNull Group haveData, @NonNull ImageFilterView ivKdAvatar,
      @NonNull ImageFilterView ivZdAvatar, @NonNull LinearLayout linHistoryTitle,
      @NonNull LinearLayout llDraw, @NonNull LinearLayout llLose, @NonNull ConstraintLayout llMiddle,
      @NonNull LinearLayout llWin, @NonNull LinearLayout noData, @NonNull RadioButton rbAway,
      @NonNull RadioButton rbH2h, @NonNull RadioButton rbHome,
      @NonNull ConflictFixRecyclerView recyclerView, @NonNull H2HRefreshLayout refreshLayout,
      @NonNull RadioGroup rgSelectTeam, @NonNull ConstraintLayout rl1, @NonNull TextView tvAver,
      @NonNull TextView tvDraw, @NonNull TextView tvDrawRate, @NonNull TextView tvFilterSize,
      @NonNull TextView tvHistoryTitle, @NonNull TextView tvLose, @NonNull TextView tvLoseRate,
      @NonNull TextView tvMatchSize, @NonNull TextView tvWin, @NonNull TextView tvWinRate) {
    this.rootView = rootView;
    this.cbSHomeaway = cbSHomeaway;
    this.cbSmatch = cbSmatch;
    this.con1 = con1;
    this.flFilter = flFilter;
    this.haveData = haveData;
    this.ivKdAvatar = ivKdAvatar;
    this.ivZdAvatar = ivZdAvatar;
    this.linHistoryTitle = linHistoryTitle;
    this.llDraw = llDraw;
    this.llLose = llLose;
    this.llMiddle = llMiddle;
    this.llWin = llWin;
    this.noData = noData;
    this.rbAway = rbAway;
    this.rbH2h = rbH2h;
    this.rbHome = rbHome;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rgSelectTeam = rgSelectTeam;
    this.rl1 = rl1;
    this.tvAver = tvAver;
    this.tvDraw = tvDraw;
    this.tvDrawRate = tvDrawRate;
    this.tvFilterSize = tvFilterSize;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvLose = tvLose;
    this.tvLoseRate = tvLoseRate;
    this.tvMatchSize = tvMatchSize;
    this.tvWin = tvWin;
    this.tvWinRate = tvWinRate;
  }

  @Override
  @NonNull
  public H2HRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only shapes the layout params,
    // and attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_score_board, parent, false);
    // Passing true with a null parent makes addView run on null, so attaching needs a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreBoardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labelled block is left by break at the first null lookup; falling out of it reaches the
    // throw, while the success path returns from inside the block.
    missingId: {
      id = R.id.cbSHomeaway;
      // The cast assumes the view found under this id is a CheckBox; a view of another class with
      // the same id causes a ClassCastException, not the missing-view error.
      CheckBox cbSHomeaway = (CheckBox) LazyUtils.findChildViewById(id, rootView);
      if (cbSHomeaway == null) {
        break missingId;
      }

      id = R.id.cbSmatch;
      CheckBox cbSmatch = (CheckBox) LazyUtils.findChildViewById(id, rootView);
      if (cbSmatch == null) {
        break missingId;
      }

      id = R.id.con1;
      ConstraintLayout con1 = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (con1 == null) {
        break missingId;
      }

      id = R.id.flFilter;
      FrameLayout flFilter = (FrameLayout) LazyUtils.findChildViewById(id, rootView);
      if (flFilter == null) {
        break missingId;
      }

      id = R.id.haveData;
      Group haveData = (Group) LazyUtils.findChildViewById(id, rootView);
      if (haveData == null) {
        break missingId;
      }

      id = R.id.ivKdAvatar;
      ImageFilterView ivKdAvatar = (ImageFilterView) LazyUtils.findChildViewById(id, rootView);
      if (ivKdAvatar == null) {
        break missingId;
      }

      id = R.id.ivZdAvatar;
      ImageFilterView ivZdAvatar = (ImageFilterView) LazyUtils.findChildViewById(id, rootView);
      if (ivZdAvatar == null) {
        break missingId;
      }

      id = R.id.linHistoryTitle;
      LinearLayout linHistoryTitle = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (linHistoryTitle == null) {
        break missingId;
      }

      id = R.id.llDraw;
      LinearLayout llDraw = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llDraw == null) {
        break missingId;
      }

      id = R.id.llLose;
      LinearLayout llLose = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llLose == null) {
        break missingId;
      }

      id = R.id.llMiddle;
      ConstraintLayout llMiddle = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.llWin;
      LinearLayout llWin = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llWin == null) {
        break missingId;
      }

      id = R.id.noData;
      LinearLayout noData = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rbAway;
      RadioButton rbAway = (RadioButton) LazyUtils.findChildViewById(id, rootView);
      if (rbAway == null) {
        break missingId;
      }

      id = R.id.rbH2h;
      RadioButton rbH2h = (RadioButton) LazyUtils.findChildViewById(id, rootView);
      if (rbH2h == null) {
        break missingId;
      }

      id = R.id.rbHome;
      RadioButton rbHome = (RadioButton) LazyUtils.findChildViewById(id, rootView);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ConflictFixRecyclerView recyclerView =
          (ConflictFixRecyclerView) LazyUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root stands in for refreshLayout and is not looked up by id, so id keeps
      // R.id.recyclerView until the next assignment; this is harmless because no break can happen
      // before id is set again.
      H2HRefreshLayout refreshLayout = (H2HRefreshLayout) rootView;

      id = R.id.rgSelectTeam;
      RadioGroup rgSelectTeam = (RadioGroup) LazyUtils.findChildViewById(id, rootView);
      if (rgSelectTeam == null) {
        break missingId;
      }

      id = R.id.rl1;
      ConstraintLayout rl1 = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.tvAver;
      TextView tvAver = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvAver == null) {
        break missingId;
      }

      id = R.id.tvDraw;
      TextView tvDraw = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.tvDrawRate;
      TextView tvDrawRate = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvDrawRate == null) {
        break missingId;
      }

      id = R.id.tvFilterSize;
      TextView tvFilterSize = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvFilterSize == null) {
        break missingId;
      }

      id = R.id.tvHistoryTitle;
      TextView tvHistoryTitle = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tvLose;
      TextView tvLose = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvLose == null) {
        break missingId;
      }

      id = R.id.tvLoseRate;
      TextView tvLoseRate = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvLoseRate == null) {
        break missingId;
      }

      id = R.id.tvMatchSize;
      TextView tvMatchSize = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvMatchSize == null) {
        break missingId;
      }

      id = R.id.tvWin;
      TextView tvWin = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvWin == null) {
        break missingId;
      }

      id = R.id.tvWinRate;
      TextView tvWinRate = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvWinRate == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so rootView and refreshLayout in
      // the new binding are the same instance.
      return new FragmentScoreBoardBinding((H2HRefreshLayout) rootView, cbSHomeaway, cbSmatch, con1,
          flFilter, haveData, ivKdAvatar, ivZdAvatar, linHistoryTitle, llDraw, llLose, llMiddle,
          llWin, noData, rbAway, rbH2h, rbHome, recyclerView, refreshLayout, rgSelectTeam, rl1,
          tvAver, tvDraw, tvDrawRate, tvFilterSize, tvHistoryTitle, tvLose, tvLoseRate, tvMatchSize,
          tvWin, tvWinRate);
    }
    // For example, if the first sixteen lookups succeed and rbHome is absent, id still equals
    // R.id.rbHome and the exception message ends with its full resource name in package:type/entry
    // form; later views such as the text fields are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
