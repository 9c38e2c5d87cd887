/*
 * Binds the item_search_history layout to typed fields. Either inflate overload inflates the
 * layout and calls bind, which finds ivHistory and tvHistory under a ConstraintLayout root and
 * passes them to the private constructor. The fields are final and set only there, so a returned
 * binding holds both views for its lifetime.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemSearchHistoryBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root view is created unattached; it is added to parent only after inflation, and only
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHistory, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.ivHistory = ivHistory;
    this.tvHistory = tvHistory;
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivHistory;
      ImageView ivHistory = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvHistory == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException here, after both lookups have passed.
      return new ItemSearchHistoryBinding((ConstraintLayout) rootView, ivHistory, tvHistory);
    }
    // Turns the numeric id into its resource name so that the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
