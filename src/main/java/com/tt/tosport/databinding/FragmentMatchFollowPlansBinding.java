/*
 * Binds one fragment_match_follow_plans view tree whose root is a LinearLayout and exposes its
 * seven required children as final fields. inflate builds the tree and calls bind. bind finds each
 * child by id in a fixed order and builds the binding only when none is missing. Otherwise it
 * throws with the resource name of the first absent id.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;
import com.tt.tosport.component.ToSportRefreshLayout;

public final class FragmentMatchFollowPlansBinding implements RootViewProvider {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView btnLoadMore;

  public final FrameLayout loadingContent;

  public final ProgressBar progressInitialLoading;

  public final ProgressBar progressMore;

  public final ToSportRefreshLayout refreshLayout;

  public final RecyclerView rvPlans;

  public final TextView tvStatus;

  /**
   * Called only from bind after every argument passed its null check, so none of these fields is
   * null.
   */
  private FragmentMatchFollowPlansBinding(LinearLayout rootView,
      TextView btnLoadMore, FrameLayout loadingContent,
      ProgressBar progressInitialLoading, ProgressBar progressMore,
      ToSportRefreshLayout refreshLayout, RecyclerView rvPlans,
      TextView tvStatus) {
    this.rootView = rootView;
    this.btnLoadMore = btnLoadMore;
    this.loadingContent = loadingContent;
    this.progressInitialLoading = progressInitialLoading;
    this.progressMore = progressMore;
    this.refreshLayout = refreshLayout;
    this.rvPlans = rvPlans;
    this.tvStatus = tvStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the caller to attach the root; the root's layout_
   * attributes are not applied in that case.
   */
  public static FragmentMatchFollowPlansBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMatchFollowPlansBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_match_follow_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search stops at the first null lookup: with both progress_more and tv_status missing, only
   * progress_more is reported.
   */
  public static FragmentMatchFollowPlansBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_load_more;
      TextView btnLoadMore = LazyUtils.findChildViewById(id, rootView);
      if (btnLoadMore == null) {
        break missingId;
      }

      id = R.id.loading_content;
      FrameLayout loadingContent = LazyUtils.findChildViewById(id, rootView);
      if (loadingContent == null) {
        break missingId;
      }

      id = R.id.progress_initial_loading;
      ProgressBar progressInitialLoading = LazyUtils.findChildViewById(id, rootView);
      if (progressInitialLoading == null) {
        break missingId;
      }

      id = R.id.progress_more;
      ProgressBar progressMore = LazyUtils.findChildViewById(id, rootView);
      if (progressMore == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      ToSportRefreshLayout refreshLayout = LazyUtils.findChildViewById(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_plans;
      RecyclerView rvPlans = LazyUtils.findChildViewById(id, rootView);
      if (rvPlans == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = LazyUtils.findChildViewById(id, rootView);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a root of another
      // type fails here with ClassCastException.
      return new FragmentMatchFollowPlansBinding((LinearLayout) rootView, btnLoadMore,
          loadingContent, progressInitialLoading, progressMore, refreshLayout, rvPlans, tvStatus);
    }
    // id holds the child whose lookup failed, and getResourceName makes it readable in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
