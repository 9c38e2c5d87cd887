/*
 * Binds layout_tool_bar_without_logo, a ConstraintLayout root with two ImageViews, img and
 * imgToolBar. The inflate overloads inflate detached, attach to a parent if asked, and pass the
 * root to bind. bind finds both images by id, reuses the root as inToolbar, and throws a
 * NullPointerException naming the first missing id.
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

import com.tt.tosport.R;

public final class LayoutToolBarWithoutLogoBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgToolBar;

  /**
   * Same object as rootView and getRoot(), assigned from the root in bind.
   */
  @NonNull
  public final ConstraintLayout inToolbar;

  private LayoutToolBarWithoutLogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img, @NonNull ImageView imgToolBar,
      @NonNull ConstraintLayout inToolbar) {
    this.rootView = rootView;
    this.img = img;
    this.imgToolBar = imgToolBar;
    this.inToolbar = inToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolBarWithoutLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolBarWithoutLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the inflated root; a non-null parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.layout_tool_bar_without_logo, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolBarWithoutLogoBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups, img then imgToolBar. If img is missing, imgToolBar is never looked up and the
    // error names img.
    missingId: {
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

      // The cast comes after both lookups, so a missing image is reported ahead of a wrong root
      // type.
      ConstraintLayout inToolbar = (ConstraintLayout) rootView;

      return new LayoutToolBarWithoutLogoBinding((ConstraintLayout) rootView, img, imgToolBar,
          inToolbar);
    }
    // Reached only through a break, with id holding the value assigned just before the null
    // result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
