/*
 * Binds the first-launch layout under a ConstraintLayout root: three AppCompatButtons, two
 * ImageViews, two ProgressBars, a RecyclerView, a TabLayout, a title TextView and a bottom
 * ConstraintLayout. Unlike the other screens here it has no nested toolbar binding, so bind is a
 * flat run of lookups. inflate produces the tree and hands it to bind, which builds the holder
 * only after all eleven views are found and otherwise throws a NullPointerException naming the
 * first missing ID.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.R;

public final class ActivityFirstLaunchBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnJump;

  /**
   * Backed by the layout ID btn_next, not btnNext, so searches in the layout must use that
   * spelling.
   */
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ImageView btnSerach;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivStep;

  @NonNull
  public final ProgressBar pZdBar;

  /**
   * pZdBar and pZdBar2 are separate ProgressBars with their own IDs, and both must exist for bind
   * to succeed.
   */
  @NonNull
  public final ProgressBar pZdBar2;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TabLayout tbView;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and passes the views in field order.
   */
  private ActivityFirstLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnJump,
      @NonNull AppCompatButton btnNext, @NonNull ImageView btnSerach,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ivStep, @NonNull ProgressBar pZdBar,
      @NonNull ProgressBar pZdBar2, @NonNull RecyclerView rcView, @NonNull TabLayout tbView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnJump = btnJump;
    this.btnNext = btnNext;
    this.btnSerach = btnSerach;
    this.clBottom = clBottom;
    this.ivStep = ivStep;
    this.pZdBar = pZdBar;
    this.pZdBar2 = pZdBar2;
    this.rcView = rcView;
    this.tbView = tbView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root by hand; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_first_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstLaunchBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the missing view's ID can be reported.
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatButton btnBack = LazyUtils.findView(id, rootView);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnJump;
      AppCompatButton btnJump = LazyUtils.findView(id, rootView);
      if (btnJump == null) {
        break missingId;
      }

      // If this view is missing, the error message names the btn_next resource, not btnNext.
      id = R.id.btn_next;
      AppCompatButton btnNext = LazyUtils.findView(id, rootView);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSerach;
      ImageView btnSerach = LazyUtils.findView(id, rootView);
      if (btnSerach == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = LazyUtils.findView(id, rootView);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.ivStep;
      ImageView ivStep = LazyUtils.findView(id, rootView);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.pZdBar;
      ProgressBar pZdBar = LazyUtils.findView(id, rootView);
      if (pZdBar == null) {
        break missingId;
      }

      id = R.id.pZdBar2;
      ProgressBar pZdBar2 = LazyUtils.findView(id, rootView);
      if (pZdBar2 == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = LazyUtils.findView(id, rootView);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.tbView;
      TabLayout tbView = LazyUtils.findView(id, rootView);
      if (tbView == null) {
        break missingId;
      }

      // The last lookup; it is reached only after the ten before it have succeeded.
      id = R.id.title;
      TextView title = LazyUtils.findView(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityFirstLaunchBinding((ConstraintLayout) rootView, btnBack, btnJump, btnNext,
          btnSerach, clBottom, ivStep, pZdBar, pZdBar2, rcView, tbView, title);
    }
    // id still holds the last ID tried, so the message names the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
