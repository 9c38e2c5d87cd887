/*
 * Carries the fields of LayoutToolBarBinding minus divider and txtMenuForLeague. These belong to
 * the layout_tool_bar_without_divider ConstraintLayout root: search and back images, a StatusBar,
 * a menu text and a title text. Both inflate overloads inflate without attaching, add the root to
 * the parent if asked, and hand off to bind. bind resolves five views by id in field order, reuses
 * the root as toolbar, and on the first missing view throws a NullPointerException naming it.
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
import com.tt.tosport.component.StatusBar;

public final class LayoutToolBarWithoutDividerBinding implements RootViewProvider {
  /**
   * Shared with toolbar; both come from the single root given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView txtMenu;

  @NonNull
  public final TextView txtToolBarTitle;

  private LayoutToolBarWithoutDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSearch, @NonNull ImageView imgBack, @NonNull StatusBar statusBar,
      @NonNull ConstraintLayout toolbar, @NonNull TextView txtMenu,
      @NonNull TextView txtToolBarTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.imgBack = imgBack;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.txtMenu = txtMenu;
    this.txtToolBarTitle = txtToolBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolBarWithoutDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolBarWithoutDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated layout root is returned rather than the parent.
    View root = inflater.inflate(R.layout.layout_tool_bar_without_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolBarWithoutDividerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a null result breaks out with id still identifying that view.
    missingId: {
      id = R.id.btnSearch;
      ImageView btnSearch = LazyUtils.findViewOrNull(id, rootView);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = LazyUtils.findViewOrNull(id, rootView);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBar statusBar = LazyUtils.findViewOrNull(id, rootView);
      if (statusBar == null) {
        break missingId;
      }

      // The root doubles as toolbar without a lookup. The cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      ConstraintLayout toolbar = (ConstraintLayout) rootView;

      id = R.id.txtMenu;
      TextView txtMenu = LazyUtils.findViewOrNull(id, rootView);
      if (txtMenu == null) {
        break missingId;
      }

      id = R.id.txtToolBarTitle;
      TextView txtToolBarTitle = LazyUtils.findViewOrNull(id, rootView);
      if (txtToolBarTitle == null) {
        break missingId;
      }

      return new LayoutToolBarWithoutDividerBinding((ConstraintLayout) rootView, btnSearch, imgBack,
          statusBar, toolbar, txtMenu, txtToolBarTitle);
    }
    // For example, binding a root that lacks txtToolBarTitle passes four checks and leaves id as
    // R.id.txtToolBarTitle. The thrown message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
