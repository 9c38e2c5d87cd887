/*
 * Binds layout_recommend_vp, keeping its LinearLayout root and one required RecyclerView,
 * rvMatches. bind looks the list up by ID and either builds the binding or throws a
 * NullPointerException naming the missing ID. Both inflate overloads go through bind.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class LayoutRecommendVpBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMatches;

  private LayoutRecommendVpBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMatches) {
    this.rootView = rootView;
    this.rvMatches = rvMatches;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recommend_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendVpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvMatches;
      // This is the only required child, so a null result here is the only way to reach the error
      // path below. That message can therefore only name rvMatches.
      RecyclerView rvMatches = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
      if (rvMatches == null) {
        break missingId;
      }

      // The root cast happens after the child lookup. A root that is not a LinearLayout but does
      // contain rvMatches therefore throws ClassCastException rather than the missing-ID error.
      return new LayoutRecommendVpBinding((LinearLayout) rootView, rvMatches);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
