/*
 * Wraps the fragment_bb_teamdetail_line_up layout, a ConstraintLayout root with a no-data view, a
 * loading ProgressBar and a ConflictFixRecyclerView. inflate builds the tree and hands it to bind,
 * which checks the three children in order. bind throws, naming the first missing id, unless all
 * three are found.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;
import com.tt.tosport.view.ConflictFixRecyclerView;

public final class FragmentBbTeamdetailLineUpBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final ProgressBar progressInitialLoading;

  @NonNull
  public final ConflictFixRecyclerView recyclerView;

  /**
   * Reached only through bind, so every stored view has already been checked.
   */
  private FragmentBbTeamdetailLineUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout noData, @NonNull ProgressBar progressInitialLoading,
      @NonNull ConflictFixRecyclerView recyclerView) {
    this.rootView = rootView;
    this.noData = noData;
    this.progressInitialLoading = progressInitialLoading;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBbTeamdetailLineUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbTeamdetailLineUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; attaching is done by hand,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bb_teamdetail_line_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBbTeamdetailLineUpBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks here to the throw, with id still set to the view that failed, e.g.
    // the message names progress_initial_loading if that view is missing.
    missingId: {
      id = R.id.noData;
      LinearLayout noData = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (noData == null) {
        break missingId;
      }

      id = R.id.progress_initial_loading;
      ProgressBar progressInitialLoading = (ProgressBar) LazyUtils.findChildView(id, rootView);
      if (progressInitialLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ConflictFixRecyclerView recyclerView = (ConflictFixRecyclerView) LazyUtils.findChildView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentBbTeamdetailLineUpBinding((ConstraintLayout) rootView, noData,
          progressInitialLoading, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
