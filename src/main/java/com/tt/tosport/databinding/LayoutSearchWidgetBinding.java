/*
 * Wraps the views of the layout_search_widget layout in one object, with a non-null public field
 * for each view. Callers use an inflate overload or bind directly. inflate inflates the layout
 * without attaching it, adds it to the parent if asked, then passes the root to bind. bind looks
 * up each required view by id and builds the instance through the private constructor. A missing
 * view stops binding with a NullPointerException naming the absent id, so a returned binding has
 * every field set.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class LayoutSearchWidgetBinding implements RootViewProvider {
  /**
   * Same object as searchWidget: bind casts the one root into both, so getRoot() and searchWidget
   * return the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ConstraintLayout searchWidget;

  @NonNull
  public final TextView tvCancel;

  private LayoutSearchWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull ImageView ivClose, @NonNull ImageView ivSearch,
      @NonNull ConstraintLayout searchWidget, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.searchWidget = searchWidget;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent-derived layout params and is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout root itself rather than the
    // parent. A given parent only supplies layout params, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_search_widget, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id holding the first view that came back
    // null. Views are checked in field order, and the ones after a failure are never looked up.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = LazyUtils.findViewOrNull(id, rootView);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = LazyUtils.findViewOrNull(id, rootView);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = LazyUtils.findViewOrNull(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = LazyUtils.findViewOrNull(id, rootView);
      if (ivSearch == null) {
        break missingId;
      }

      // The root itself serves as searchWidget, with no id lookup. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout searchWidget = (ConstraintLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = LazyUtils.findViewOrNull(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      return new LayoutSearchWidgetBinding((ConstraintLayout) rootView, etSearch, ivClear, ivClose,
          ivSearch, searchWidget, tvCancel);
    }
    // Reached only through a break. For example, if the ivClose lookup returns null, id is
    // R.id.ivClose and the message ends with that id's full resource name. getResourceName throws
    // Resources.NotFoundException for an id the root's resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
