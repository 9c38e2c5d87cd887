/*
 * Binds the item_data_head_legend layout, which is a LinearLayout root holding a key label and an
 * underline view. Inflation hands the new root to bind, which requires both children and names the
 * first one it cannot find in the exception it throws.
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

public final class ItemDataHeadLegendBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKey;

  /**
   * Held as a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View underline;

  /**
   * Both references come from successful lookups in bind, which is the only caller.
   */
  private ItemDataHeadLegendBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKey,
      @NonNull View underline) {
    this.rootView = rootView;
    this.tvKey = tvKey;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataHeadLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataHeadLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens below if requested.
    View root = inflater.inflate(R.layout.item_data_head_legend, parent, false);
    if (attachToParent) {
      // A null parent in this branch throws, so callers that ask to attach must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataHeadLegendBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // tvKey is checked before underline, so a layout missing both reports tvKey.
    missingId: {
      id = R.id.tvKey;
      TextView tvKey = LazyUtils.findChildViewById(id, rootView);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = LazyUtils.findChildViewById(id, rootView);
      if (underline == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws a ClassCastException.
      return new ItemDataHeadLegendBinding((LinearLayout) rootView, tvKey, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
