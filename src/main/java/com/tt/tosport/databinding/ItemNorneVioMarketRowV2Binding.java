/*
 * Gives typed access to the item_happy_bet_market_row_v2 layout: a LinearLayout root containing
 * two LinearLayout containers and a label TextView. Instances come only from bind, reached either
 * directly or through inflate. bind resolves the three children in a fixed order and fails with a
 * NullPointerException naming the first id it cannot find. getRoot returns the LinearLayout root
 * for use as a row or item view.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;

public final class ItemNorneVioMarketRowV2Binding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cellsContainer;

  @NonNull
  public final LinearLayout leadingContainer;

  @NonNull
  public final TextView tvLeadingLabel;

  private ItemNorneVioMarketRowV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cellsContainer, @NonNull LinearLayout leadingContainer,
      @NonNull TextView tvLeadingLabel) {
    this.rootView = rootView;
    this.cellsContainer = cellsContainer;
    this.leadingContainer = leadingContainer;
    this.tvLeadingLabel = tvLeadingLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNorneVioMarketRowV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNorneVioMarketRowV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, which bind needs; parent only
    // helps build layout params here.
    View root = inflater.inflate(R.layout.item_happy_bet_market_row_v2, parent, false);
    // If attachToParent is true, parent must be non-null because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNorneVioMarketRowV2Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the failed child: for example
    // R.id.leading_container if cells_container was found but leading_container was not.
    int id;
    missingId: {
      id = R.id.cells_container;
      LinearLayout cellsContainer = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (cellsContainer == null) {
        break missingId;
      }

      id = R.id.leading_container;
      LinearLayout leadingContainer = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (leadingContainer == null) {
        break missingId;
      }

      id = R.id.tv_leading_label;
      TextView tvLeadingLabel = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvLeadingLabel == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type throws ClassCastException at this
      // cast.
      return new ItemNorneVioMarketRowV2Binding((LinearLayout) rootView, cellsContainer,
          leadingContainer, tvLeadingLabel);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
