/*
 * Binds the activity_redeem_record layout, a ConstraintLayout root holding a tab bar, a list, a
 * divider view and a nested toolbar binding. inflate creates the tree and passes it to bind. bind
 * resolves four ids in a fixed order and calls the private constructor only when all are present;
 * otherwise it throws a NullPointerException naming the first missing one.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.R;

public final class ActivityRedeemRecordBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This field holds the binding built from the view carrying R.id.toolbar, not that view itself.
   */
  @NonNull
  public final LayoutToolBarBinding toolbar;

  /**
   * vLine is typed as plain View, so bind accepts any view with this id without a cast.
   */
  @NonNull
  public final View vLine;

  private ActivityRedeemRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout,
      @NonNull LayoutToolBarBinding toolbar, @NonNull View vLine) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters for it. Attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_redeem_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) LazyUtils.findChildView( id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) LazyUtils.findChildView( id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = LazyUtils.findChildView( id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built before vLine is checked, so a failure inside it surfaces
      // first.
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      id = R.id.vLine;
      View vLine = LazyUtils.findChildView( id, rootView);
      if (vLine == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a root that is not a ConstraintLayout is
      // caught only once every child was found.
      return new ActivityRedeemRecordBinding((ConstraintLayout) rootView, recyclerView, tabLayout,
          binding_toolbar, vLine);
    }
    // Example: if tabLayout is missing, id holds R.id.tabLayout, and toolbar and vLine are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
