/*
 * Binds layout_pop_score_general, whose root view is itself a RecyclerView, so getRoot and the
 * recyclerView field return the same object. bind needs no ID lookups and fails only on a null
 * view or a root of another type.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class LayoutPopScoreGeneralBinding implements RootViewProvider {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutPopScoreGeneralBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopScoreGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopScoreGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pop_score_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopScoreGeneralBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child search: the root is cast again and stored as recyclerView. The layout's
    // top-level view must therefore be a RecyclerView, or the cast throws ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new LayoutPopScoreGeneralBinding((RecyclerView) rootView, recyclerView);
  }
}
