/*
 * Binds one item_ai_prediction_latest_row layout: a LinearLayout root holding a tvContent TextView
 * and a viewDot View. inflate creates the tree and forwards it to bind, which checks tvContent
 * before viewDot and stops at the first absent one. The resulting object only holds references,
 * and callers work with the row through its public fields.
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

public final class ItemAiPredictionLatestRowBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as a plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View viewDot;

  private ItemAiPredictionLatestRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull View viewDot) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPredictionLatestRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPredictionLatestRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from it; when parent
    // is null, those params are left out.
    View root = inflater.inflate(R.layout.item_ai_prediction_latest_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPredictionLatestRowBinding bind(@NonNull View rootView) {
    // Last id tried; it is read only after a break.
    int id;
    missingId:
    {
      id = R.id.tvContent;
      TextView tvContent = LazyUtils.findView(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View viewDot = LazyUtils.findView(id, rootView);
      if (viewDot == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, after both lookups have succeeded.
      return new ItemAiPredictionLatestRowBinding((LinearLayout) rootView, tvContent, viewDot);
    }
    // Example: a row layout that lacks viewDot breaks with id set to viewDot's id, and the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
