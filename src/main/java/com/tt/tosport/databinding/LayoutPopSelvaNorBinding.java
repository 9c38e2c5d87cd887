/*
 * Binds the view tree of layout_pop_league_detail, whose root is a ListView that serves both as
 * getRoot's result and as the field named recyclerView. inflate passes the tree through to bind,
 * which checks only for null and for the root's type.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;

public final class LayoutPopSelvaNorBinding implements RootViewProvider {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView recyclerView;

  private LayoutPopSelvaNorBinding(@NonNull ListView rootView,
      @NonNull ListView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopSelvaNorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopSelvaNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pop_league_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopSelvaNorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView, so state set through either reference is seen through
    // both. The cast throws ClassCastException if the layout's top view is not a ListView.
    ListView recyclerView = (ListView) rootView;

    return new LayoutPopSelvaNorBinding((ListView) rootView, recyclerView);
  }
}
