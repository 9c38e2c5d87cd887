/*
 * Binds the item_data_legend_cell layout, whose root view is itself the TextView, so there is no
 * child lookup and no missing-id path. The holder exposes that same view both as getRoot and as
 * tvKey.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;

public final class ItemDataLegendCellBinding implements RootViewProvider {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, because bind casts the root once for each field.
   */
  @NonNull
  public final TextView tvKey;

  private ItemDataLegendCellBinding(@NonNull TextView rootView, @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataLegendCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataLegendCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only shapes the layout params; attachment is the
    // explicit step below.
    View root = inflater.inflate(R.layout.item_data_legend_cell, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataLegendCellBinding bind(@NonNull View rootView) {
    // Explicit guard for a null argument; the exception message names the parameter and not a view
    // id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the layout's root is not a TextView.
    TextView tvKey = (TextView) rootView;
    return new ItemDataLegendCellBinding((TextView) rootView, tvKey);
  }
}
