/*
 * Binds the item_ai_prediction_value_row layout: a LinearLayout row holding a tvLabel and a
 * tvValue TextView. inflate creates the row and passes it to bind, which looks both views up in
 * turn and builds an immutable holder. A missing id ends in a NullPointerException that names it,
 * never in a binding with null fields.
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

public final class ItemAiPredictionValueRowBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields are non-null after construction, because bind calls the constructor only once
   * every lookup has succeeded.
   */
  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  private ItemAiPredictionValueRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabel,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPredictionValueRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPredictionValueRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, layout params come from it, even though attaching waits for the check
    // below.
    View root = inflater.inflate(R.layout.item_ai_prediction_value_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPredictionValueRowBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps to the code after this block. Falling off the end of the block cannot
    // happen, because it ends in a return.
    missingId:
    {
      id = R.id.tvLabel;
      TextView tvLabel = LazyUtils.findView(id, rootView);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = LazyUtils.findView(id, rootView);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemAiPredictionValueRowBinding((LinearLayout) rootView, tvLabel, tvValue);
    }
    // Example: with tvLabel present and tvValue absent, id equals tvValue's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
