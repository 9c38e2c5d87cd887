/*
 * Binds layout_recommend_match_view: a ConstraintLayout root that also serves as the
 * clRecommendMatch field, plus two RecyclerViews and a title TextView found by ID. inflate passes
 * the new tree to bind. bind constructs the binding only if all three ID lookups return views, and
 * otherwise throws naming the first ID that was missing.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class LayoutRecommendMatchViewBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, taken from the root cast rather than from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout clRecommendMatch;

  @NonNull
  public final RecyclerView rcMatches;

  @NonNull
  public final RecyclerView rvLeagues;

  @NonNull
  public final TextView tvTitle;

  private LayoutRecommendMatchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecommendMatch, @NonNull RecyclerView rcMatches,
      @NonNull RecyclerView rvLeagues, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRecommendMatch = clRecommendMatch;
    this.rcMatches = rcMatches;
    this.rvLeagues = rvLeagues;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendMatchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendMatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recommend_match_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendMatchViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any ID is set and never breaks out, so the root itself cannot be
      // reported as missing. A root of another type throws ClassCastException instead.
      ConstraintLayout clRecommendMatch = (ConstraintLayout) rootView;

      id = R.id.rcMatches;
      RecyclerView rcMatches = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
      if (rcMatches == null) {
        break missingId;
      }

      // rvLeagues is looked up only after rcMatches is found. If rcMatches is null, the message
      // names rcMatches and this ID is never checked.
      id = R.id.rvLeagues;
      RecyclerView rvLeagues = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
      if (rvLeagues == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutRecommendMatchViewBinding((ConstraintLayout) rootView, clRecommendMatch,
          rcMatches, rvLeagues, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
