/*
 * Wraps the activity_odds_point layout, whose root is a ToSportRefreshLayout, in an object holding
 * a container, a title frame, a RecyclerView and a nested toolbar binding. inflate builds the tree
 * and passes it to bind. bind looks up each required child in order, stops at the first missing
 * one and throws an exception naming its id. The root also serves as the refreshLayout field, so
 * that field needs no lookup and can never be reported missing.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;
import com.tt.tosport.component.ToSportRefreshLayout;

public final class ActivityOddsPointBinding implements RootViewProvider {
  @NonNull
  private final ToSportRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout containerPoint;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView, assigned from the root in bind, so getRoot() and refreshLayout
   * return one instance.
   */
  @NonNull
  public final ToSportRefreshLayout refreshLayout;

  @NonNull
  public final LayoutToolBarBinding toolbar;

  private ActivityOddsPointBinding(@NonNull ToSportRefreshLayout rootView,
      @NonNull ConstraintLayout containerPoint, @NonNull FrameLayout flTitle,
      @NonNull RecyclerView recyclerView, @NonNull ToSportRefreshLayout refreshLayout,
      @NonNull LayoutToolBarBinding toolbar) {
    this.rootView = rootView;
    this.containerPoint = containerPoint;
    this.flTitle = flTitle;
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
  public static ActivityOddsPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOddsPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and then added by hand, so bind receives the layout's root,
    // not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_odds_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOddsPointBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, reported below.
    int id;
    // Lookups run in the order containerPoint, fl_title, recyclerView, toolbar. If recyclerView is
    // missing, id holds R.id.recyclerView at the break and toolbar is never searched.
    missingId: {
      id = R.id.containerPoint;
      ConstraintLayout containerPoint = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (containerPoint == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = (FrameLayout) LazyUtils.findChildViewById(id, rootView);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup here: the root is the refresh layout itself. This cast throws ClassCastException
      // if the layout's root becomes any other type.
      ToSportRefreshLayout refreshLayout = (ToSportRefreshLayout) rootView;

      id = R.id.toolbar;
      View toolbar = LazyUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar null check. Anything the nested bind throws propagates
      // directly and bypasses the id report below.
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      return new ActivityOddsPointBinding((ToSportRefreshLayout) rootView, containerPoint, flTitle,
          recyclerView, refreshLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
