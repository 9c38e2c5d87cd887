/*
 * Binds the fragment_contest layout, whose root view is itself a ToSportRefreshLayout. Inflate
 * creates that root detached, optionally adds it to the parent, and passes it to bind. Bind finds
 * the no-data container, the initial-loading ProgressBar and the ConflictFixRecyclerView by id.
 * The root is then reused as the refreshLayout field, so only three children can cause a
 * missing-view error.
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

import com.tt.tosport.R;
import com.tt.tosport.component.ToSportRefreshLayout;
import com.tt.tosport.view.ConflictFixRecyclerView;

public final class FragmentContestBinding implements RootViewProvider {
  @NonNull
  private final ToSportRefreshLayout rootView;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final ProgressBar progressInitialLoading;

  @NonNull
  public final ConflictFixRecyclerView recyclerView;

  @NonNull
  public final ToSportRefreshLayout refreshLayout;

  private FragmentContestBinding(@NonNull ToSportRefreshLayout rootView,
      @NonNull LinearLayout noData, @NonNull ProgressBar progressInitialLoading,
      @NonNull ConflictFixRecyclerView recyclerView, @NonNull ToSportRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.noData = noData;
    this.progressInitialLoading = progressInitialLoading;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ToSportRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the ToSportRefreshLayout root rather than the
    // parent, which bind needs for its casts.
    View root = inflater.inflate(R.layout.fragment_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    // Example: if noData is present but progress_initial_loading is absent, the block breaks after
    // the second lookup. The error names that id, and the recycler view is never searched.
    missingId: {
      id = R.id.noData;
      LinearLayout noData = (LinearLayout) LazyUtils.findView(id, rootView);
      if (noData == null) {
        break missingId;
      }

      id = R.id.progress_initial_loading;
      ProgressBar progressInitialLoading = (ProgressBar) LazyUtils.findView(id, rootView);
      if (progressInitialLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ConflictFixRecyclerView recyclerView = (ConflictFixRecyclerView) LazyUtils.findView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      ToSportRefreshLayout refreshLayout = (ToSportRefreshLayout) rootView;

      // rootView and refreshLayout hold the same object, so getRoot() and the refreshLayout field
      // are interchangeable. A root of any other type has already failed the cast above with
      // ClassCastException.
      return new FragmentContestBinding((ToSportRefreshLayout) rootView, noData,
          progressInitialLoading, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
