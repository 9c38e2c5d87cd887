/*
 * Binds layout_roll_match_view: the ConstraintLayout root plus six required children, namely an
 * ImageView, a LinearLayout, a RecyclerView and three TextViews. inflate builds the tree and hands
 * it to bind, which looks the children up by ID in field order and returns a binding only after
 * all six succeed. If one is absent, the labelled block is left early and a NullPointerException
 * names that ID. The lookup order therefore decides which view is reported when several are
 * missing.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class LayoutRollMatchViewBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout linShowHidden;

  @NonNull
  public final RecyclerView rcMatches;

  @NonNull
  public final TextView tvRollMatchCnt;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view, so
   * each public field is non-null for the life of the instance.
   */
  private LayoutRollMatchViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivState,
      @NonNull LinearLayout linShowHidden, @NonNull RecyclerView rcMatches,
      @NonNull TextView tvRollMatchCnt, @NonNull TextView tvState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.linShowHidden = linShowHidden;
    this.rcMatches = rcMatches;
    this.tvRollMatchCnt = tvRollMatchCnt;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRollMatchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRollMatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation. The separate addView call attaches
    // the view when requested and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_roll_match_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRollMatchViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the error path after the block reads the ID that failed.
    int id;
    missingId: {
      id = R.id.ivState;
      ImageView ivState = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.linShowHidden;
      LinearLayout linShowHidden = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (linShowHidden == null) {
        break missingId;
      }

      id = R.id.rcMatches;
      RecyclerView rcMatches = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
      if (rcMatches == null) {
        break missingId;
      }

      id = R.id.tvRollMatchCnt;
      TextView tvRollMatchCnt = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvRollMatchCnt == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutRollMatchViewBinding((ConstraintLayout) rootView, ivState, linShowHidden,
          rcMatches, tvRollMatchCnt, tvState, tvTitle);
    }
    // Example: if ivState and linShowHidden resolve but rcMatches does not, the break leaves id as
    // R.id.rcMatches and the message ends with that name. tvRollMatchCnt, tvState and tvTitle are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
