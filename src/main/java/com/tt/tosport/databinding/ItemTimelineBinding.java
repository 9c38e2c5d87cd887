/*
 * Binds the item_timeline layout's ConstraintLayout root and eighteen child views to final fields.
 * Unlike a root-aliasing binding, every field except rootView comes from its own lookup. inflate
 * builds the tree from R.layout.item_timeline and passes the root to bind, which looks up each
 * child by ID in field order. bind returns an instance only when all eighteen are found; otherwise
 * it throws with the resource name of the first missing ID. Many fields come in same-typed name
 * pairs such as ivIconUpLeft and ivIconUpRight, which is where mistakes compile unnoticed.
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

public final class ItemTimelineBinding implements RootViewProvider {
  /**
   * Root of the inflated layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChangeLeft;

  @NonNull
  public final ConstraintLayout clChangeRight;

  @NonNull
  public final ConstraintLayout clLine;

  @NonNull
  public final ConstraintLayout clLine2;

  @NonNull
  public final ImageView ivIconDownLeft;

  @NonNull
  public final ImageView ivIconDownRight;

  @NonNull
  public final ImageView ivIconUpLeft;

  @NonNull
  public final ImageView ivIconUpRight;

  @NonNull
  public final LinearLayout llChangeDownLeft;

  @NonNull
  public final LinearLayout llChangeDownRight;

  @NonNull
  public final LinearLayout llChangeUpLeft;

  @NonNull
  public final LinearLayout llChangeUpRight;

  @NonNull
  public final TextView tvHLS;

  @NonNull
  public final TextView tvHLX;

  @NonNull
  public final TextView tvHRS;

  @NonNull
  public final TextView tvHRX;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTime2;

  /**
   * Receives views only from bind after all eighteen lookups have succeeded, so no field is ever
   * null.
   */
  private ItemTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChangeLeft, @NonNull ConstraintLayout clChangeRight,
      @NonNull ConstraintLayout clLine, @NonNull ConstraintLayout clLine2,
      @NonNull ImageView ivIconDownLeft, @NonNull ImageView ivIconDownRight,
      @NonNull ImageView ivIconUpLeft, @NonNull ImageView ivIconUpRight,
      @NonNull LinearLayout llChangeDownLeft, @NonNull LinearLayout llChangeDownRight,
      @NonNull LinearLayout llChangeUpLeft, @NonNull LinearLayout llChangeUpRight,
      @NonNull TextView tvHLS, @NonNull TextView tvHLX, @NonNull TextView tvHRS,
      @NonNull TextView tvHRX, @NonNull TextView txtTime, @NonNull TextView txtTime2) {
    this.rootView = rootView;
    this.clChangeLeft = clChangeLeft;
    this.clChangeRight = clChangeRight;
    this.clLine = clLine;
    this.clLine2 = clLine2;
    this.ivIconDownLeft = ivIconDownLeft;
    this.ivIconDownRight = ivIconDownRight;
    this.ivIconUpLeft = ivIconUpLeft;
    this.ivIconUpRight = ivIconUpRight;
    this.llChangeDownLeft = llChangeDownLeft;
    this.llChangeDownRight = llChangeDownRight;
    this.llChangeUpLeft = llChangeUpLeft;
    this.llChangeUpRight = llChangeUpRight;
    this.tvHLS = tvHLS;
    this.tvHLX = tvHLX;
    this.tvHRS = tvHRS;
    this.tvHRX = tvHRX;
    this.txtTime = txtTime;
    this.txtTime2 = txtTime2;
  }

  /**
   * Returns the root with its ConstraintLayout type, satisfying RootViewProvider without a cast at
   * the call site.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the root gets no container layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching by hand below keeps the return value the
    // layout's root, where the inflater would otherwise return the parent.
    View root = inflater.inflate(R.layout.item_timeline, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup, so the error path after the block can report which view
    // was missing.
    int id;
    // Any null lookup breaks out of this labeled block to the error path. Completing the block
    // returns the binding instead.
    missingId: {
      id = R.id.clChangeLeft;
      // The first lookup sets id before any break can happen, so id is always assigned on the
      // error path.
      ConstraintLayout clChangeLeft = (ConstraintLayout) LazyUtils.findChildView(R.id.clChangeLeft, rootView);
      if (clChangeLeft == null) {
        break missingId;
      }

      id = R.id.clChangeRight;
      ConstraintLayout clChangeRight = (ConstraintLayout) LazyUtils.findChildView(R.id.clChangeRight, rootView);
      if (clChangeRight == null) {
        break missingId;
      }

      id = R.id.clLine;
      ConstraintLayout clLine = (ConstraintLayout) LazyUtils.findChildView(R.id.clLine, rootView);
      if (clLine == null) {
        break missingId;
      }

      id = R.id.clLine2;
      ConstraintLayout clLine2 = (ConstraintLayout) LazyUtils.findChildView(R.id.clLine2, rootView);
      if (clLine2 == null) {
        break missingId;
      }

      id = R.id.ivIconDownLeft;
      ImageView ivIconDownLeft = (ImageView) LazyUtils.findChildView(R.id.ivIconDownLeft, rootView);
      if (ivIconDownLeft == null) {
        break missingId;
      }

      id = R.id.ivIconDownRight;
      ImageView ivIconDownRight = (ImageView) LazyUtils.findChildView(R.id.ivIconDownRight, rootView);
      if (ivIconDownRight == null) {
        break missingId;
      }

      id = R.id.ivIconUpLeft;
      ImageView ivIconUpLeft = (ImageView) LazyUtils.findChildView(R.id.ivIconUpLeft, rootView);
      if (ivIconUpLeft == null) {
        break missingId;
      }

      id = R.id.ivIconUpRight;
      ImageView ivIconUpRight = (ImageView) LazyUtils.findChildView(R.id.ivIconUpRight, rootView);
      if (ivIconUpRight == null) {
        break missingId;
      }

      id = R.id.llChangeDownLeft;
      LinearLayout llChangeDownLeft = (LinearLayout) LazyUtils.findChildView(R.id.llChangeDownLeft, rootView);
      if (llChangeDownLeft == null) {
        break missingId;
      }

      id = R.id.llChangeDownRight;
      LinearLayout llChangeDownRight = (LinearLayout) LazyUtils.findChildView(R.id.llChangeDownRight, rootView);
      if (llChangeDownRight == null) {
        break missingId;
      }

      id = R.id.llChangeUpLeft;
      LinearLayout llChangeUpLeft = (LinearLayout) LazyUtils.findChildView(R.id.llChangeUpLeft, rootView);
      if (llChangeUpLeft == null) {
        break missingId;
      }

      id = R.id.llChangeUpRight;
      LinearLayout llChangeUpRight = (LinearLayout) LazyUtils.findChildView(R.id.llChangeUpRight, rootView);
      if (llChangeUpRight == null) {
        break missingId;
      }

      id = R.id.tvHLS;
      // Four neighbouring TextView lookups with near-identical names. Each step's id assignment
      // and findChildView argument must name the same constant, or a failure would report a
      // different ID than the one searched.
      TextView tvHLS = (TextView) LazyUtils.findChildView(R.id.tvHLS, rootView);
      if (tvHLS == null) {
        break missingId;
      }

      id = R.id.tvHLX;
      TextView tvHLX = (TextView) LazyUtils.findChildView(R.id.tvHLX, rootView);
      if (tvHLX == null) {
        break missingId;
      }

      id = R.id.tvHRS;
      TextView tvHRS = (TextView) LazyUtils.findChildView(R.id.tvHRS, rootView);
      if (tvHRS == null) {
        break missingId;
      }

      id = R.id.tvHRX;
      TextView tvHRX = (TextView) LazyUtils.findChildView(R.id.tvHRX, rootView);
      if (tvHRX == null) {
        break missingId;
      }

      id = R.id.txtTime;
      // txtTime and txtTime2 are both TextViews, so only the ID constant tells them apart.
      TextView txtTime = (TextView) LazyUtils.findChildView(R.id.txtTime, rootView);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTime2;
      TextView txtTime2 = (TextView) LazyUtils.findChildView(R.id.txtTime2, rootView);
      if (txtTime2 == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout. The argument
      // order must match the constructor, because the left and right pairs share types and a swap
      // would compile.
      return new ItemTimelineBinding((ConstraintLayout) rootView, clChangeLeft, clChangeRight,
          clLine, clLine2, ivIconDownLeft, ivIconDownRight, ivIconUpLeft, ivIconUpRight,
          llChangeDownLeft, llChangeDownRight, llChangeUpLeft, llChangeUpRight, tvHLS, tvHLX, tvHRS,
          tvHRX, txtTime, txtTime2);
    }
    // Reached only through a break. Lookups run in field order, so with both clLine and txtTime2
    // absent only clLine is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the missing ID's resource name, rather than leaving a null field to
    // be found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
