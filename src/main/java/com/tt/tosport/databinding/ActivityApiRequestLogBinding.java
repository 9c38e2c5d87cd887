/*
 * Maps the activity_api_request_log layout to a holder with one public final field per required
 * view: a search box, a filter panel, the log list, duration and sort choices, status tabs, and
 * summary and empty-state text. The inflate overloads inflate the layout detached, optionally add
 * it to a parent, and then call bind. bind looks up each ID in order, converts the toolbar child
 * into a LayoutToolBarBinding, and calls the private constructor only if every lookup succeeds. On
 * the first missing view it throws a NullPointerException naming that view's resource.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class ActivityApiRequestLogBinding implements RootViewProvider {
  /**
   * Private so that callers reach the root only through getRoot, as RootViewProvider requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final LinearLayout llFilterPanel;

  /**
   * Only the RecyclerView is bound here; any adapter or layout manager must be set by the caller
   * before the list shows items.
   */
  @NonNull
  public final RecyclerView rvLogs;

  @NonNull
  public final LayoutToolBarBinding toolbar;

  @NonNull
  public final TextView tvDuration10s;

  @NonNull
  public final TextView tvDuration20s;

  @NonNull
  public final TextView tvDuration30s;

  @NonNull
  public final TextView tvDurationAll;

  @NonNull
  public final TextView tvDurationCustom;

  @NonNull
  public final TextView tvDurationLabel;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSortLabel;

  @NonNull
  public final TextView tvSortNewest;

  @NonNull
  public final TextView tvSortSlowest;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTabAll;

  @NonNull
  public final TextView tvTabFailed;

  @NonNull
  public final TextView tvTabNotice;

  @NonNull
  public final TextView tvTabWarning;

  private ActivityApiRequestLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivClearSearch,
      @NonNull LinearLayout llFilterPanel, @NonNull RecyclerView rvLogs,
      @NonNull LayoutToolBarBinding toolbar, @NonNull TextView tvDuration10s,
      @NonNull TextView tvDuration20s, @NonNull TextView tvDuration30s,
      @NonNull TextView tvDurationAll, @NonNull TextView tvDurationCustom,
      @NonNull TextView tvDurationLabel, @NonNull TextView tvEmpty,
      @NonNull TextView tvSortLabel, @NonNull TextView tvSortNewest,
      @NonNull TextView tvSortSlowest, @NonNull TextView tvSummary,
      @NonNull TextView tvTabAll, @NonNull TextView tvTabFailed, @NonNull TextView tvTabNotice,
      @NonNull TextView tvTabWarning) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClearSearch = ivClearSearch;
    this.llFilterPanel = llFilterPanel;
    this.rvLogs = rvLogs;
    this.toolbar = toolbar;
    this.tvDuration10s = tvDuration10s;
    this.tvDuration20s = tvDuration20s;
    this.tvDuration30s = tvDuration30s;
    this.tvDurationAll = tvDurationAll;
    this.tvDurationCustom = tvDurationCustom;
    this.tvDurationLabel = tvDurationLabel;
    this.tvEmpty = tvEmpty;
    this.tvSortLabel = tvSortLabel;
    this.tvSortNewest = tvSortNewest;
    this.tvSortSlowest = tvSortSlowest;
    this.tvSummary = tvSummary;
    this.tvTabAll = tvTabAll;
    this.tvTabFailed = tvTabFailed;
    this.tvTabNotice = tvTabNotice;
    this.tvTabWarning = tvTabWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApiRequestLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApiRequestLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params; passing false keeps the returned
    // View equal to the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_api_request_log, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApiRequestLogBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this block early; falling out of it always means a view is missing.
    missingId: {
      // id is updated before every lookup so that the error path can report it.
      id = R.id.etSearch;
      EditText etSearch = (EditText) LazyUtils.findChildViewById(id, rootView);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClearSearch;
      ImageView ivClearSearch = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.llFilterPanel;
      LinearLayout llFilterPanel = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llFilterPanel == null) {
        break missingId;
      }

      id = R.id.rvLogs;
      RecyclerView rvLogs = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
      if (rvLogs == null) {
        break missingId;
      }

      // The toolbar is looked up as a plain View because only its nested binding is stored, not
      // the raw view.
      id = R.id.toolbar;
      View toolbar = LazyUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own required children are checked inside LayoutToolBarBinding.bind, not
      // here.
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      // The duration, sort and tab TextViews are all equally required; one absent option fails the
      // whole bind.
      id = R.id.tvDuration10s;
      TextView tvDuration10s = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvDuration10s == null) {
        break missingId;
      }

      id = R.id.tvDuration20s;
      TextView tvDuration20s = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvDuration20s == null) {
        break missingId;
      }

      id = R.id.tvDuration30s;
      TextView tvDuration30s = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvDuration30s == null) {
        break missingId;
      }

      id = R.id.tvDurationAll;
      TextView tvDurationAll = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvDurationAll == null) {
        break missingId;
      }

      id = R.id.tvDurationCustom;
      TextView tvDurationCustom = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvDurationCustom == null) {
        break missingId;
      }

      id = R.id.tvDurationLabel;
      TextView tvDurationLabel = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvSortLabel;
      TextView tvSortLabel = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvSortLabel == null) {
        break missingId;
      }

      id = R.id.tvSortNewest;
      TextView tvSortNewest = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvSortNewest == null) {
        break missingId;
      }

      id = R.id.tvSortSlowest;
      TextView tvSortSlowest = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvSortSlowest == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTabAll;
      TextView tvTabAll = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvTabAll == null) {
        break missingId;
      }

      id = R.id.tvTabFailed;
      TextView tvTabFailed = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvTabFailed == null) {
        break missingId;
      }

      id = R.id.tvTabNotice;
      TextView tvTabNotice = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvTabNotice == null) {
        break missingId;
      }

      // Last check in the sequence, so this break can only fire after all 19 earlier views were
      // found.
      id = R.id.tvTabWarning;
      TextView tvTabWarning = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvTabWarning == null) {
        break missingId;
      }

      // All 20 child views are passed in declaration order; rootView must actually be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityApiRequestLogBinding((ConstraintLayout) rootView, etSearch, ivClearSearch,
          llFilterPanel, rvLogs, binding_toolbar, tvDuration10s, tvDuration20s, tvDuration30s,
          tvDurationAll, tvDurationCustom, tvDurationLabel, tvEmpty, tvSortLabel, tvSortNewest,
          tvSortSlowest, tvSummary, tvTabAll, tvTabFailed, tvTabNotice, tvTabWarning);
    }
    // Reports only the first missing view. If etSearch and ivClearSearch exist but llFilterPanel
    // does not, id holds R.id.llFilterPanel and the message ends with its package:id/name resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
