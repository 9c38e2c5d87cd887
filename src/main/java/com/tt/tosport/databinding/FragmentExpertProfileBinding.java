/*
 * Binds the fragment_expert_profile layout, whose root must be a LinearLayout. Inflate creates the
 * root detached, optionally adds it to the given parent, and then calls bind. Bind looks up seven
 * children by their snake_case ids: the back button, the load-more text, two ProgressBars, the
 * refresh layout, the plans list and a status text. It stores them in final fields through the
 * private constructor, and getRoot exposes the root for RootViewProvider callers.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;
import com.tt.tosport.component.ToSportRefreshLayout;

public final class FragmentExpertProfileBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed ImageButton, so the view under R.id.btn_back must be an ImageButton or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * The field is named btnLoadMore but is typed TextView, so any TextView subclass under
   * R.id.btn_load_more satisfies the cast.
   */
  @NonNull
  public final TextView btnLoadMore;

  @NonNull
  public final ProgressBar progressInitialLoading;

  @NonNull
  public final ProgressBar progressMore;

  /**
   * Unlike the contest binding, the refresh layout here is a child found under R.id.refresh_layout
   * rather than the root. If it is absent, bind reports it as a missing view.
   */
  @NonNull
  public final ToSportRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final TextView tvStatus;

  /**
   * Both ProgressBar parameters sit side by side, so swapping progressInitialLoading and
   * progressMore in the call from bind would compile without error.
   */
  private FragmentExpertProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView btnLoadMore,
      @NonNull ProgressBar progressInitialLoading, @NonNull ProgressBar progressMore,
      @NonNull ToSportRefreshLayout refreshLayout, @NonNull RecyclerView rvPlans,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLoadMore = btnLoadMore;
    this.progressInitialLoading = progressInitialLoading;
    this.progressMore = progressMore;
    this.refreshLayout = refreshLayout;
    this.rvPlans = rvPlans;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpertProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpertProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the LinearLayout root itself; if attaching
    // is requested, it happens in the next step.
    View root = inflater.inflate(R.layout.fragment_expert_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpertProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    // Lookups follow field order: btn_back, btn_load_more, progress_initial_loading,
    // progress_more, refresh_layout, rv_plans, tv_status. For example, with refresh_layout absent,
    // four lookups succeed, the fifth breaks the block, and rv_plans and tv_status are not
    // searched.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = (ImageButton) LazyUtils.findView(id, rootView);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_load_more;
      TextView btnLoadMore = (TextView) LazyUtils.findView(id, rootView);
      if (btnLoadMore == null) {
        break missingId;
      }

      id = R.id.progress_initial_loading;
      ProgressBar progressInitialLoading = (ProgressBar) LazyUtils.findView(id, rootView);
      if (progressInitialLoading == null) {
        break missingId;
      }

      id = R.id.progress_more;
      ProgressBar progressMore = (ProgressBar) LazyUtils.findView(id, rootView);
      if (progressMore == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      ToSportRefreshLayout refreshLayout = (ToSportRefreshLayout) LazyUtils.findView(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_plans;
      RecyclerView rvPlans = (RecyclerView) LazyUtils.findView(id, rootView);
      if (rvPlans == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) LazyUtils.findView(id, rootView);
      if (tvStatus == null) {
        break missingId;
      }

      // This line is reached only when all seven children were found. A root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      return new FragmentExpertProfileBinding((LinearLayout) rootView, btnBack, btnLoadMore,
          progressInitialLoading, progressMore, refreshLayout, rvPlans, tvStatus);
    }
    // The id still holds the lookup that returned null, and getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
