/*
 * Binds the views of the fragment_team_match layout to typed final fields. The inflate overloads
 * inflate the layout and call bind, which resolves three ids in order and fails with a
 * NullPointerException naming the first one that is missing. The root view must be a
 * ToSportRefreshLayout, because it becomes both getRoot and refreshLayout.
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

public final class FragmentTeamMatchBinding implements RootViewProvider {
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

  private FragmentTeamMatchBinding(@NonNull ToSportRefreshLayout rootView,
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
  public static FragmentTeamMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own top view; parent, when given, only
    // shapes the layout params. Attaching is done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_team_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamMatchBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id in id, so a break leaves id naming the view that was not
    // found. For example, a missing recyclerView exits with id equal to R.id.recyclerView.
    missingId: {
      id = R.id.noData;
      LinearLayout noData = LazyUtils.findView(id, rootView);
      if (noData == null) {
        break missingId;
      }

      id = R.id.progress_initial_loading;
      ProgressBar progressInitialLoading = LazyUtils.findView(id, rootView);
      if (progressInitialLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ConflictFixRecyclerView recyclerView = LazyUtils.findView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is reused instead of being looked up. If it is not a ToSportRefreshLayout, the
      // cast throws a ClassCastException, and that happens only after all three lookups have
      // succeeded.
      ToSportRefreshLayout refreshLayout = (ToSportRefreshLayout) rootView;

      return new FragmentTeamMatchBinding((ToSportRefreshLayout) rootView, noData,
          progressInitialLoading, recyclerView, refreshLayout);
    }
    // This is reached only through a break; getResourceName converts the failing id into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
