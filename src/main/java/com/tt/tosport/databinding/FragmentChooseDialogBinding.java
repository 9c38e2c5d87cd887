/*
 * Wraps the fragment_choose_dialog layout, whose root must be a ConstraintLayout. Inflate creates
 * the root detached, optionally attaches it to the parent, and passes it to bind. Bind resolves
 * the MaxHeightNestedScrollView and RecyclerView children into final fields, and getRoot returns
 * the root to RootViewProvider callers.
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

import com.tt.tosport.R;
import com.tt.tosport.view.MaxHeightNestedScrollView;

public final class FragmentChooseDialogBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaxHeightNestedScrollView nsView;

  @NonNull
  public final RecyclerView rcView;

  private FragmentChooseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaxHeightNestedScrollView nsView, @NonNull RecyclerView rcView) {
    this.rootView = rootView;
    this.nsView = nsView;
    this.rcView = rcView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root itself, not the parent;
    // any attaching happens explicitly afterwards.
    View root = inflater.inflate(R.layout.fragment_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    // Lookups run in field order, so if both children are absent, only R.id.nsView is reported and
    // rcView is never searched.
    missingId: {
      id = R.id.nsView;
      MaxHeightNestedScrollView nsView = (MaxHeightNestedScrollView) LazyUtils.findView(id, rootView);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = (RecyclerView) LazyUtils.findView(id, rootView);
      if (rcView == null) {
        break missingId;
      }

      // Both children were found non-null to get here. A root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new FragmentChooseDialogBinding((ConstraintLayout) rootView, nsView, rcView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
