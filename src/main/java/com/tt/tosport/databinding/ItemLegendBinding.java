/*
 * Binds the item_legend layout: bind looks up tvDesc and then tvKey under a LinearLayout root and
 * fails with a NullPointerException naming the first one absent. inflate always goes through bind,
 * so a returned binding holds both text views.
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

public final class ItemLegendBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvKey;

  private ItemLegendBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLegendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false are passed, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attaching needs attachToParent true and a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLegendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // A missing tvDesc breaks out before tvKey is checked, so only one id is ever reported, even
    // if both are absent.
    missingId: {
      id = R.id.tvDesc;
      TextView tvDesc = (TextView) LazyUtils.findViewByIdDeep(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvKey;
      TextView tvKey = (TextView) LazyUtils.findViewByIdDeep(id, rootView);
      if (tvKey == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a root of the wrong type throws ClassCastException
      // rather than the missing-view error.
      return new ItemLegendBinding((LinearLayout) rootView, tvDesc, tvKey);
    }
    // id holds tvKey here only if tvDesc was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
