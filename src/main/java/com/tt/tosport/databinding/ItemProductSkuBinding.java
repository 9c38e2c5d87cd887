/*
 * Binds the item_product_sku layout, a LinearLayout root with two required TextViews, tvAmount and
 * tvPoint. Both inflate overloads pass the new tree to bind, which finds the two views by id in
 * that order. bind returns the binding once both exist, otherwise it throws a NullPointerException
 * naming the first id not found.
 */
package com.tt.tosport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.RootViewProvider;
import app.welberen.LazyUtils;

import com.tt.tosport.R;

public final class ItemProductSkuBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPoint;

  private ItemProductSkuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attaching happens only through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSkuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = (TextView) LazyUtils.findViewById(id, rootView);
      if (tvAmount == null) {
        break missingId;
      }

      // Looked up only after tvAmount was found; if both are absent the error names tvAmount,
      // because the first break ends the search.
      id = R.id.tvPoint;
      TextView tvPoint = (TextView) LazyUtils.findViewById(id, rootView);
      if (tvPoint == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so a root of another class throws
      // ClassCastException only after both children were found.
      return new ItemProductSkuBinding((LinearLayout) rootView, tvAmount, tvPoint);
    }
    // Example: with tvPoint missing, id was last set to R.id.tvPoint, so the message ends with the
    // full resource name ending in id/tvPoint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
