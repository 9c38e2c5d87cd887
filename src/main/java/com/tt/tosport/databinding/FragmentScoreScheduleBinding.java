/*
 * Gives typed access to the views of the score-schedule layout, whose root is a
 * ToSportRefreshLayout that also fills the refreshLayout field. Fourteen children are found by id,
 * and the root is cast straight into that field. inflate creates the view tree and passes it to
 * bind. bind either returns a fully filled binding or throws a NullPointerException naming the
 * first id it could not find, so a caller never sees a half-bound instance.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;
import com.tt.tosport.component.ToSportRefreshLayout;
import com.tt.tosport.view.ConflictFixRecyclerView;

public final class FragmentScoreScheduleBinding implements RootViewProvider {
  /**
   * Returned by getRoot; after bind it is the same object as refreshLayout.
   */
  @NonNull
  private final ToSportRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clSelect;

  @NonNull
  public final ImageView ivAwayArraw;

  @NonNull
  public final ImageView ivHomeArraw;

  @NonNull
  public final ImageView ivRoundArraw;

  @NonNull
  public final LinearLayout llSelectAway;

  @NonNull
  public final LinearLayout llSelectHome;

  @NonNull
  public final LinearLayout llSelectRound;

  @NonNull
  public final ProgressBar progressInitialLoading;

  @NonNull
  public final ConflictFixRecyclerView recyclerViewMatch;

  /**
   * Filled from the root view in bind instead of a lookup, so it has no id check of its own.
   */
  @NonNull
  public final ToSportRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView spinnerRecyclerView;

  @NonNull
  public final TextView tvAway;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final View view;

  private FragmentScoreScheduleBinding(@NonNull ToSportRefreshLayout rootView,
      @NonNull ConstraintLayout clSelect, @NonNull ImageView ivAwayArraw,
      @NonNull ImageView ivHomeArraw, @NonNull ImageView ivRoundArraw,
      @NonNull LinearLayout llSelectAway, @NonNull LinearLayout llSelectHome,
      @NonNull LinearLayout llSelectRound, @NonNull ProgressBar progressInitialLoading,
      @NonNull ConflictFixRecyclerView recyclerViewMatch, @NonNull ToSportRefreshLayout refreshLayout,
      @NonNull RecyclerView spinnerRecyclerView, @NonNull TextView tvAway, @NonNull TextView tvHome,
      @NonNull TextView tvRound, @NonNull View view) {
    this.rootView = rootView;
    this.clSelect = clSelect;
    this.ivAwayArraw = ivAwayArraw;
    this.ivHomeArraw = ivHomeArraw;
    this.ivRoundArraw = ivRoundArraw;
    this.llSelectAway = llSelectAway;
    this.llSelectHome = llSelectHome;
    this.llSelectRound = llSelectRound;
    this.progressInitialLoading = progressInitialLoading;
    this.recyclerViewMatch = recyclerViewMatch;
    this.refreshLayout = refreshLayout;
    this.spinnerRecyclerView = spinnerRecyclerView;
    this.tvAway = tvAway;
    this.tvHome = tvHome;
    this.tvRound = tvRound;
    this.view = view;
  }

  @Override
  @NonNull
  public ToSportRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached, so the caller is responsible for
    // adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_score_schedule, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreScheduleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw, with id holding
    // the lookup that failed.
    missingId: {
      id = R.id.clSelect;
      ConstraintLayout clSelect = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (clSelect == null) {
        break missingId;
      }

      id = R.id.ivAwayArraw;
      ImageView ivAwayArraw = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivAwayArraw == null) {
        break missingId;
      }

      id = R.id.ivHomeArraw;
      ImageView ivHomeArraw = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivHomeArraw == null) {
        break missingId;
      }

      id = R.id.ivRoundArraw;
      ImageView ivRoundArraw = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivRoundArraw == null) {
        break missingId;
      }

      id = R.id.llSelectAway;
      LinearLayout llSelectAway = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llSelectAway == null) {
        break missingId;
      }

      id = R.id.llSelectHome;
      LinearLayout llSelectHome = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llSelectHome == null) {
        break missingId;
      }

      id = R.id.llSelectRound;
      LinearLayout llSelectRound = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llSelectRound == null) {
        break missingId;
      }

      // The id here is progress_initial_loading, so a failure at this step names that resource,
      // not the camel-case field name.
      id = R.id.progress_initial_loading;
      ProgressBar progressInitialLoading = (ProgressBar) LazyUtils.findChildViewById(id, rootView);
      if (progressInitialLoading == null) {
        break missingId;
      }

      id = R.id.recyclerViewMatch;
      ConflictFixRecyclerView recyclerViewMatch =
          (ConflictFixRecyclerView) LazyUtils.findChildViewById(id, rootView);
      if (recyclerViewMatch == null) {
        break missingId;
      }

      // If the root is not a ToSportRefreshLayout, this cast fails with a ClassCastException
      // before the remaining lookups run.
      ToSportRefreshLayout refreshLayout = (ToSportRefreshLayout) rootView;

      id = R.id.spinnerRecyclerView;
      RecyclerView spinnerRecyclerView = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
      if (spinnerRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvAway;
      TextView tvAway = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvAway == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvRound;
      TextView tvRound = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvRound == null) {
        break missingId;
      }

      // This is the last required lookup; only after it succeeds is the binding constructed.
      id = R.id.view;
      View view = LazyUtils.findChildViewById(id, rootView);
      if (view == null) {
        break missingId;
      }

      return new FragmentScoreScheduleBinding((ToSportRefreshLayout) rootView, clSelect,
          ivAwayArraw, ivHomeArraw, ivRoundArraw, llSelectAway, llSelectHome, llSelectRound,
          progressInitialLoading, recyclerViewMatch, refreshLayout, spinnerRecyclerView, tvAway,
          tvHome, tvRound, view);
    }
    // For example, if tvHome is the first view that cannot be found, id still equals R.id.tvHome,
    // tvRound and view are never looked up, and the message ends with tvHome's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
