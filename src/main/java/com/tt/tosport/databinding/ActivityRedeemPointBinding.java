/*
 * Binds the activity_redeem_point layout, whose top view is a ToSportRefreshLayout, to typed
 * fields: a title frame, a top image, a list and a nested toolbar binding. inflate creates the
 * tree and hands it to bind. bind looks up four ids in order and builds the binding only if none
 * is missing; otherwise it names the first missing id in a NullPointerException.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;
import com.tt.tosport.component.ToSportRefreshLayout;

public final class ActivityRedeemPointBinding implements RootViewProvider {
  @NonNull
  private final ToSportRefreshLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * refreshLayout is the same object that getRoot returns. It is set from the root view, not found
   * by an id lookup.
   */
  @NonNull
  public final ToSportRefreshLayout refreshLayout;

  @NonNull
  public final LayoutToolBarBinding toolbar;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private ActivityRedeemPointBinding(@NonNull ToSportRefreshLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull ImageView ivTopBg, @NonNull RecyclerView recyclerView,
      @NonNull ToSportRefreshLayout refreshLayout, @NonNull LayoutToolBarBinding toolbar) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivTopBg = ivTopBg;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ToSportRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_redeem_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = (FrameLayout) LazyUtils.findChildView( id, rootView);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = (ImageView) LazyUtils.findChildView( id, rootView);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) LazyUtils.findChildView( id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      ToSportRefreshLayout refreshLayout = (ToSportRefreshLayout) rootView;

      // The root cast just above runs before this lookup, so a root of another type fails with
      // ClassCastException even when the toolbar id is present.
      id = R.id.toolbar;
      View toolbar = LazyUtils.findChildView( id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      // This nested binding resolves the toolbar's children from the found view, and any failure
      // in it happens before the constructor runs.
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      return new ActivityRedeemPointBinding((ToSportRefreshLayout) rootView, flTitle, ivTopBg,
          recyclerView, refreshLayout, binding_toolbar);
    }
    // Here id is R.id.fl_title, R.id.ivTopBg, R.id.recyclerView or R.id.toolbar, whichever lookup
    // first returned null. The refresh-layout step never changes id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
