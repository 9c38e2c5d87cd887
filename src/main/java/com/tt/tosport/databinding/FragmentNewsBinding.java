/*
 * Wraps the inflated news-fragment layout and holds typed, non-null references to its views, so
 * callers don't need their own lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each child by id and builds the binding through the private
 * constructor, or throws a NullPointerException naming the first id it could not find. The root
 * view is also exposed as the refresh layout, so getRoot and refreshLayout return the same object.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;
import com.tt.tosport.component.H2HRefreshLayout;
import com.tt.tosport.view.ConflictFixRecyclerView;

public final class FragmentNewsBinding implements RootViewProvider {
  /**
   * Typed as H2HRefreshLayout so getRoot can return it without a cast; bind stores the same object
   * in refreshLayout.
   */
  @NonNull
  private final H2HRefreshLayout rootView;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final ProgressBar progressInitialLoading;

  @NonNull
  public final RadioButton rbAway;

  @NonNull
  public final RadioButton rbH2h;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final ConflictFixRecyclerView recyclerView;

  @NonNull
  public final H2HRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgSelectTeam;

  /**
   * Private, so instances come only from bind, which has already null-checked every view passed
   * here.
   */
  private FragmentNewsBinding(@NonNull H2HRefreshLayout rootView, @NonNull LinearLayout noData,
      @NonNull ProgressBar progressInitialLoading, @NonNull RadioButton rbAway,
      @NonNull RadioButton rbH2h, @NonNull RadioButton rbHome,
      @NonNull ConflictFixRecyclerView recyclerView, @NonNull H2HRefreshLayout refreshLayout,
      @NonNull RadioGroup rgSelectTeam) {
    this.rootView = rootView;
    this.noData = noData;
    this.progressInitialLoading = progressInitialLoading;
    this.rbAway = rbAway;
    this.rbH2h = rbH2h;
    this.rbHome = rbHome;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rgSelectTeam = rgSelectTeam;
  }

  @Override
  @NonNull
  public H2HRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false, so the inflater returns the layout root, not
    // parent, while parent still supplies layout params. Attaching is done separately below. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // A break leaves this labeled block, skipping the return, and reaches the error path with id
    // still holding the lookup that failed. Lookups run in field order, so only the first missing
    // view is reported.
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

      id = R.id.rbAway;
      RadioButton rbAway = LazyUtils.findView(id, rootView);
      if (rbAway == null) {
        break missingId;
      }

      id = R.id.rbH2h;
      RadioButton rbH2h = LazyUtils.findView(id, rootView);
      if (rbH2h == null) {
        break missingId;
      }

      id = R.id.rbHome;
      RadioButton rbHome = LazyUtils.findView(id, rootView);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ConflictFixRecyclerView recyclerView = LazyUtils.findView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself is the refresh layout, so there is no lookup and id is not updated. If
      // rootView is not an H2HRefreshLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      H2HRefreshLayout refreshLayout = (H2HRefreshLayout) rootView;

      id = R.id.rgSelectTeam;
      RadioGroup rgSelectTeam = LazyUtils.findView(id, rootView);
      if (rgSelectTeam == null) {
        break missingId;
      }

      return new FragmentNewsBinding((H2HRefreshLayout) rootView, noData, progressInitialLoading,
          rbAway, rbH2h, rbHome, recyclerView, refreshLayout, rgSelectTeam);
    }
    // Turns the numeric id into its full resource name so the message identifies the view in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
