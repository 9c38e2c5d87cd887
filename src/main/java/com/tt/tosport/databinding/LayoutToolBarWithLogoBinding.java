/*
 * Binds layout_tool_bar_with_logo: a ConstraintLayout root holding a ShapeableImageView button, a
 * nested ConstraintLayout containerSearch, two ImageViews and a StatusBar. Callers get an instance
 * only through inflate or bind. inflate inflates detached, adds the root to the parent if asked,
 * then calls bind. bind looks up the five id-bound views in order, reuses the root as inToolbar,
 * and throws a NullPointerException with the resource name of the first view not found.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;
import com.tt.tosport.component.StatusBar;

public final class LayoutToolBarWithLogoBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView btnMode;

  /**
   * A nested ConstraintLayout found by id and distinct from the root, unlike inToolbar.
   */
  @NonNull
  public final ConstraintLayout containerSearch;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgToolBar;

  /**
   * Set from the root itself in bind; it and getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout inToolbar;

  @NonNull
  public final StatusBar statusBar;

  private LayoutToolBarWithLogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView btnMode, @NonNull ConstraintLayout containerSearch,
      @NonNull ImageView img, @NonNull ImageView imgToolBar, @NonNull ConstraintLayout inToolbar,
      @NonNull StatusBar statusBar) {
    this.rootView = rootView;
    this.btnMode = btnMode;
    this.containerSearch = containerSearch;
    this.img = img;
    this.imgToolBar = imgToolBar;
    this.inToolbar = inToolbar;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolBarWithLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolBarWithLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tool_bar_with_logo, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolBarWithLogoBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed check jump past the constructor call to the error path, with id
    // naming the failed lookup.
    missingId: {
      id = R.id.btnMode;
      ShapeableImageView btnMode = LazyUtils.findViewOrNull(id, rootView);
      if (btnMode == null) {
        break missingId;
      }

      id = R.id.containerSearch;
      ConstraintLayout containerSearch = LazyUtils.findViewOrNull(id, rootView);
      if (containerSearch == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = LazyUtils.findViewOrNull(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgToolBar;
      ImageView imgToolBar = LazyUtils.findViewOrNull(id, rootView);
      if (imgToolBar == null) {
        break missingId;
      }

      // No id lookup here. The cast comes before the statusBar check, so a wrong root type fails
      // before a missing statusBar can be reported.
      ConstraintLayout inToolbar = (ConstraintLayout) rootView;

      id = R.id.statusBar;
      StatusBar statusBar = LazyUtils.findViewOrNull(id, rootView);
      if (statusBar == null) {
        break missingId;
      }

      return new LayoutToolBarWithLogoBinding((ConstraintLayout) rootView, btnMode, containerSearch,
          img, imgToolBar, inToolbar, statusBar);
    }
    // If statusBar is the only absent view, id is R.id.statusBar here and the message names it.
    // The views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
