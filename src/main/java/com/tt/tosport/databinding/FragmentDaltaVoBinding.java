/*
 * Holds typed references to the views of the fragment_fun_bet layout so callers can reach them
 * without repeated id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id, wraps the included empty-state layout in its own
 * binding, and fails with the resource name of the first child it cannot find. The root must be an
 * H2HRefreshLayout; getRoot returns it, and the refreshLayout field exposes the same object. Every
 * field is final and is set once in the private constructor, which only bind calls.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.tt.tosport.R;
import com.tt.tosport.component.H2HRefreshLayout;
import com.tt.tosport.view.ConflictFixRecyclerView;

public final class FragmentDaltaVoBinding implements RootViewProvider {
  @NonNull
  private final H2HRefreshLayout rootView;

  /**
   * This is a binding of the included empty-state layout, not a raw view; bind builds it from the
   * child with id empty_view.
   */
  @NonNull
  public final ItemNoDataFullScreenBinding emptyView;

  @NonNull
  public final ImageView ivFilterCompany;

  @NonNull
  public final FrameLayout loadingContent;

  @NonNull
  public final View loadingTouchBlocker;

  @NonNull
  public final ProgressBar progressInitialLoading;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final H2HRefreshLayout refreshLayout;

  @NonNull
  public final ConflictFixRecyclerView rvList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvStateMessage;

  private FragmentDaltaVoBinding(@NonNull H2HRefreshLayout rootView,
      @NonNull ItemNoDataFullScreenBinding emptyView, @NonNull ImageView ivFilterCompany,
      @NonNull FrameLayout loadingContent, @NonNull View loadingTouchBlocker,
      @NonNull ProgressBar progressInitialLoading, @NonNull H2HRefreshLayout refreshLayout,
      @NonNull ConflictFixRecyclerView rvList, @NonNull TabLayout tabLayout,
      @NonNull TextView tvNoData, @NonNull TextView tvStateMessage) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivFilterCompany = ivFilterCompany;
    this.loadingContent = loadingContent;
    this.loadingTouchBlocker = loadingTouchBlocker;
    this.progressInitialLoading = progressInitialLoading;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tabLayout = tabLayout;
    this.tvNoData = tvNoData;
    this.tvStateMessage = tvStateMessage;
  }

  @Override
  @NonNull
  public H2HRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaltaVoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means no parent is available to generate layout params for
    // the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaltaVoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false, so the parent is used only to build the root's
    // layout params. The addView below does any attaching, and bind always receives the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_fun_bet, parent, false);
    // If the flag is true and the parent is null, addView throws NullPointerException, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaltaVoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and reports its id.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = LazyUtils.findOptionalView(id, rootView);
      if (emptyView == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind, so a failure inside that layout surfaces from
      // there, not from the check in this method.
      ItemNoDataFullScreenBinding binding_emptyView = ItemNoDataFullScreenBinding.bind(emptyView);
      id = R.id.ivFilterCompany;
      ImageView ivFilterCompany = (ImageView) LazyUtils.findOptionalView(id, rootView);
      if (ivFilterCompany == null) {
        break missingId;
      }
      id = R.id.loading_content;
      FrameLayout loadingContent = (FrameLayout) LazyUtils.findOptionalView(id, rootView);
      if (loadingContent == null) {
        break missingId;
      }
      id = R.id.loading_touch_blocker;
      View loadingTouchBlocker = LazyUtils.findOptionalView(id, rootView);
      if (loadingTouchBlocker == null) {
        break missingId;
      }
      id = R.id.progress_initial_loading;
      ProgressBar progressInitialLoading = (ProgressBar) LazyUtils.findOptionalView(id, rootView);
      if (progressInitialLoading == null) {
        break missingId;
      }
      // The root itself is cast here, with no lookup. A root of another type throws
      // ClassCastException at this point, after the five lookups above have already run.
      H2HRefreshLayout refreshLayout = (H2HRefreshLayout) rootView;

      id = R.id.rvList;
      ConflictFixRecyclerView rvList = (ConflictFixRecyclerView) LazyUtils.findOptionalView(id, rootView);
      if (rvList == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) LazyUtils.findOptionalView(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.tvNoData;
      TextView tvNoData = (TextView) LazyUtils.findOptionalView(id, rootView);
      if (tvNoData == null) {
        break missingId;
      }
      id = R.id.tv_state_message;
      TextView tvStateMessage = (TextView) LazyUtils.findOptionalView(id, rootView);
      if (tvStateMessage == null) {
        break missingId;
      }

      return new FragmentDaltaVoBinding((H2HRefreshLayout) rootView, binding_emptyView,
          ivFilterCompany, loadingContent, loadingTouchBlocker, progressInitialLoading,
          refreshLayout, rvList, tabLayout, tvNoData, tvStateMessage);
    }
    // id still holds the last id tried, which is the one that came back null. For example, with
    // rvList absent, the message ends with a name of the form package:id/rvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
