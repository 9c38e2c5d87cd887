/*
 * Binds layout_search_tab: the ConstraintLayout root, exposed again as clResult, together with a
 * ProgressBar and a RecyclerView found by ID. inflate creates the tree and passes it to bind,
 * which checks the two children in order and throws a NullPointerException naming the first
 * missing one. Otherwise bind returns a binding whose fields all refer into the same tree.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class LayoutSearchTabBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind takes it from the root cast rather than from an ID
   * lookup, so it can never be the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final ProgressBar progressInitialLoading;

  @NonNull
  public final RecyclerView rvSearchList;

  private LayoutSearchTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clResult, @NonNull ProgressBar progressInitialLoading,
      @NonNull RecyclerView rvSearchList) {
    this.rootView = rootView;
    this.clResult = clResult;
    this.progressInitialLoading = progressInitialLoading;
    this.rvSearchList = rvSearchList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout clResult = (ConstraintLayout) rootView;

      // The ID resource is progress_initial_loading while the field is progressInitialLoading, and
      // only the ID decides the lookup.
      id = R.id.progress_initial_loading;
      ProgressBar progressInitialLoading = (ProgressBar) LazyUtils.findChildViewById(id, rootView);
      if (progressInitialLoading == null) {
        break missingId;
      }

      id = R.id.rvSearchList;
      RecyclerView rvSearchList = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
      if (rvSearchList == null) {
        break missingId;
      }

      return new LayoutSearchTabBinding((ConstraintLayout) rootView, clResult,
          progressInitialLoading, rvSearchList);
    }
    // Example: with the ProgressBar present and no rvSearchList view, id is R.id.rvSearchList here
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
