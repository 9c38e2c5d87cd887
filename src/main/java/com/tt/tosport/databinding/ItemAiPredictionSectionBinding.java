/*
 * Binds the item_ai_prediction_section layout: a LinearLayout root with a tvTitle TextView and a
 * rowsContainer LinearLayout. inflate builds the tree and hands it to bind, which finds
 * rowsContainer, then tvTitle, and throws naming whichever is missing first. Fields are final, so
 * getRoot and the public fields refer to the same views for the life of the binding.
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

public final class ItemAiPredictionSectionBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout, so it accepts child views; this class itself never adds or removes any.
   */
  @NonNull
  public final LinearLayout rowsContainer;

  @NonNull
  public final TextView tvTitle;

  private ItemAiPredictionSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowsContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rowsContainer = rowsContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPredictionSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent. attachToParent is false, so the overload below never touches a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPredictionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_prediction_section, parent, false);
    // Only this branch dereferences parent, so a null parent is fine as long as attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPredictionSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // rowsContainer is checked before tvTitle; if both are absent, only rowsContainer is named.
      id = R.id.rowsContainer;
      LinearLayout rowsContainer = LazyUtils.findView(id, rootView);
      if (rowsContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = LazyUtils.findView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAiPredictionSectionBinding((LinearLayout) rootView, rowsContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
