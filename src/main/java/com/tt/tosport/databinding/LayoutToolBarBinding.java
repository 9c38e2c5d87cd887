/*
 * Exposes the views of the layout_tool_bar layout: a ConstraintLayout root, search and back
 * images, a divider, a StatusBar, two menu texts and a title text. inflate inflates
 * layout_tool_bar detached, attaches it when asked, and passes the root to bind. bind resolves the
 * seven id-bound views in field order, uses the root directly as toolbar, and builds the instance
 * through the private constructor. Any absent view stops binding with a NullPointerException
 * carrying that view's resource name.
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

public final class LayoutToolBarBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  /**
   * Typed as a plain View, so any view class under R.id.divider is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final StatusBar statusBar;

  /**
   * Not looked up by id: bind assigns the root to it, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView txtMenu;

  @NonNull
  public final TextView txtMenuForLeague;

  @NonNull
  public final TextView txtToolBarTitle;

  private LayoutToolBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnSearch,
      @NonNull View divider, @NonNull ImageView imgBack, @NonNull StatusBar statusBar,
      @NonNull ConstraintLayout toolbar, @NonNull TextView txtMenu,
      @NonNull TextView txtMenuForLeague, @NonNull TextView txtToolBarTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.divider = divider;
    this.imgBack = imgBack;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.txtMenu = txtMenu;
    this.txtMenuForLeague = txtMenuForLeague;
    this.txtToolBarTitle = txtToolBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params while attachToRoot stays false, so the returned root is
    // the layout itself. Attaching, if any, happens through addView.
    View root = inflater.inflate(R.layout.layout_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolBarBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup so the failure path knows which one returned null.
    // Lookups stop at the first null, so only the first missing view is ever reported.
    missingId: {
      id = R.id.btnSearch;
      ImageView btnSearch = LazyUtils.findViewOrNull(id, rootView);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = LazyUtils.findViewOrNull(id, rootView);
      if (divider == null) {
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

      // The root is cast between the statusBar and txtMenu checks. A root that is not a
      // ConstraintLayout therefore surfaces as ClassCastException before a missing txtMenu,
      // txtMenuForLeague or txtToolBarTitle could be reported.
      ConstraintLayout toolbar = (ConstraintLayout) rootView;

      id = R.id.txtMenu;
      TextView txtMenu = LazyUtils.findViewOrNull(id, rootView);
      if (txtMenu == null) {
        break missingId;
      }

      id = R.id.txtMenuForLeague;
      TextView txtMenuForLeague = LazyUtils.findViewOrNull(id, rootView);
      if (txtMenuForLeague == null) {
        break missingId;
      }

      id = R.id.txtToolBarTitle;
      TextView txtToolBarTitle = LazyUtils.findViewOrNull(id, rootView);
      if (txtToolBarTitle == null) {
        break missingId;
      }

      return new LayoutToolBarBinding((ConstraintLayout) rootView, btnSearch, divider, imgBack,
          statusBar, toolbar, txtMenu, txtMenuForLeague, txtToolBarTitle);
    }
    // Example: a layout with no txtMenuForLeague passes the first five checks and breaks with id =
    // R.id.txtMenuForLeague. The exception message is then the fixed prefix joined with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
