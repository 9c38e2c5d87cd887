/*
 * Binds the home hot-league layout, a NestedScrollView holding a single ScrollRecyclerView.
 * inflate creates and optionally attaches the tree, and bind fetches the list by id or throws if
 * it is absent.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.tt.tosport.R;
import com.tt.tosport.view.ScrollRecyclerView;

public final class LayoutHomeHotLeagueBinding implements RootViewProvider {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ScrollRecyclerView rcView;

  private LayoutHomeHotLeagueBinding(@NonNull NestedScrollView rootView,
      @NonNull ScrollRecyclerView rcView) {
    this.rootView = rootView;
    this.rcView = rcView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHotLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHotLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps root as the inflated scroll view instead of the
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_hot_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHotLeagueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcView;
      ScrollRecyclerView rcView = (ScrollRecyclerView) LazyUtils.findView(id, rootView);
      // A null lookup skips the constructor and falls to the exception below, whose message names
      // rcView's resource.
      if (rcView == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other type throws ClassCastException.
      return new LayoutHomeHotLeagueBinding((NestedScrollView) rootView, rcView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
