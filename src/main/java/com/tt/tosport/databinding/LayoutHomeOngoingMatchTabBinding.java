/*
 * Wraps the layout_home_ongoing_match_tab layout, whose whole tree is a single
 * NoScrollRecyclerViewV. bind casts the root and exposes it both as the root and as rcMatch, so
 * the two accessors return the same object. inflate builds the view without attaching, adds it to
 * the parent only when asked, and then calls bind.
 */
package com.tt.tosport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tt.tosport.R;
import com.tt.tosport.view.blurview.NoScrollRecyclerViewV;

public final class LayoutHomeOngoingMatchTabBinding implements ViewBinding {
  @NonNull
  private final NoScrollRecyclerViewV rootView;

  @NonNull
  public final NoScrollRecyclerViewV rcMatch;

  private LayoutHomeOngoingMatchTabBinding(@NonNull NoScrollRecyclerViewV rootView,
      @NonNull NoScrollRecyclerViewV rcMatch) {
    this.rootView = rootView;
    this.rcMatch = rcMatch;
  }

  @Override
  @NonNull
  public NoScrollRecyclerViewV getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeOngoingMatchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeOngoingMatchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_ongoing_match_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeOngoingMatchTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with a ClassCastException rather than with the
    // missing-id error that the multi-child bindings throw.
    NoScrollRecyclerViewV rcMatch = (NoScrollRecyclerViewV) rootView;

    return new LayoutHomeOngoingMatchTabBinding((NoScrollRecyclerViewV) rootView, rcMatch);
  }
}
