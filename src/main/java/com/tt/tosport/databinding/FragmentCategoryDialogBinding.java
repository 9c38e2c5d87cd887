/*
 * Holds typed references to the children of the fragment_category_dialog layout, whose root must
 * be a ConstraintLayout. Both inflate overloads inflate the layout detached, optionally add it to
 * the given parent, and then hand the root to bind. Bind looks up the five required children by id
 * and passes them, with the root, to the private constructor. The resulting object never changes
 * after construction, and getRoot exposes the root to RootViewProvider callers.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class FragmentCategoryDialogBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final View dragHandle;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final ImageView topBorder;

  @NonNull
  public final TextView tv1;

  private FragmentCategoryDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull View dragHandle, @NonNull RecyclerView rcView,
      @NonNull ImageView topBorder, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dragHandle = dragHandle;
    this.rcView = rcView;
    this.topBorder = topBorder;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false gives a root that is inflated without a parent to
    // supply layout params, and that stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent.
    // Attaching is done in the next step, and bind then receives the real root.
    View root = inflater.inflate(R.layout.fragment_category_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    // Example: if the layout has every child except tv1, the four earlier lookups succeed and the
    // block breaks with id still set to R.id.tv1. The thrown message then ends with that
    // resource's name.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) LazyUtils.findView(id, rootView);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dragHandle;
      View dragHandle = LazyUtils.findView(id, rootView);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = (RecyclerView) LazyUtils.findView(id, rootView);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.topBorder;
      ImageView topBorder = (ImageView) LazyUtils.findView(id, rootView);
      if (topBorder == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) LazyUtils.findView(id, rootView);
      if (tv1 == null) {
        break missingId;
      }

      // This line is reached only when all five lookups returned non-null. The cast requires the
      // root to be a ConstraintLayout; any other root type throws ClassCastException instead of
      // the missing-view error.
      return new FragmentCategoryDialogBinding((ConstraintLayout) rootView, btnClose, dragHandle,
          rcView, topBorder, tv1);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
