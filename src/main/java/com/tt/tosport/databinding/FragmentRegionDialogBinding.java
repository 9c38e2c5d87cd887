/*
 * Gives typed access to the views of the region-dialog layout: a ConstraintLayout root and nine
 * required children. A caller can inflate the layout through inflate, which passes the new view on
 * to bind, or it can pass an already inflated view straight to bind. bind resolves every child by
 * id before it calls the private constructor, so a returned binding never has a field left unset.
 * If a child is absent, bind throws a NullPointerException that names the missing id, and no
 * partial binding is returned.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

/**
 * Instances come only from bind, because the constructor is private; callers reach the layout
 * through the public final fields and getRoot.
 */
public final class FragmentRegionDialogBinding implements RootViewProvider {
  /**
   * Holds the same object that was passed to bind, cast to ConstraintLayout; getRoot returns it
   * for the RootViewProvider contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout conSearch;

  @NonNull
  public final View dragHandle;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final ImageView topBorder;

  @NonNull
  public final TextView tv1;

  private FragmentRegionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull ConstraintLayout conSearch,
      @NonNull View dragHandle, @NonNull EditText etSearch, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearch, @NonNull RecyclerView rcView, @NonNull ImageView topBorder,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.conSearch = conSearch;
    this.dragHandle = dragHandle;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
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
  public static FragmentRegionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in with attachToRoot false, so it only supplies layout params and the
    // view is not yet attached; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.fragment_region_dialog, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegionDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed,
      // which the code after the labelled block reads.
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.conSearch;
      ConstraintLayout conSearch = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (conSearch == null) {
        break missingId;
      }

      id = R.id.dragHandle;
      View dragHandle = LazyUtils.findChildViewById(id, rootView);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = (EditText) LazyUtils.findChildViewById(id, rootView);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.topBorder;
      ImageView topBorder = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (topBorder == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tv1 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException rather than the
      // missing-view NullPointerException.
      return new FragmentRegionDialogBinding((ConstraintLayout) rootView, btnClose, conSearch,
          dragHandle, etSearch, ivClear, ivSearch, rcView, topBorder, tv1);
    }
    // For example, if every lookup up to etSearch succeeds and ivClear returns null, id still
    // equals R.id.ivClear and the message ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
