/*
 * Binds the item_ai_prediction_text_card layout: a LinearLayout root with a tvTitle and a
 * tvContent TextView. inflate produces the view tree and delegates to bind, which requires both
 * TextViews and fails fast on the first absent one. Fields are final and public, so a binding
 * never changes which views it refers to.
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

public final class ItemAiPredictionTextCardBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemAiPredictionTextCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPredictionTextCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPredictionTextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent instead of the new root when told to attach. Passing false
    // makes sure bind receives the layout's own root, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.item_ai_prediction_text_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPredictionTextCardBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the throw below can name it.
    int id;
    missingId:
    {
      // tvContent is looked up before tvTitle, so a missing tvContent is reported even if tvTitle
      // is also missing.
      id = R.id.tvContent;
      TextView tvContent = LazyUtils.findView(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = LazyUtils.findView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after both TextViews are found.
      return new ItemAiPredictionTextCardBinding((LinearLayout) rootView, tvContent, tvTitle);
    }
    // Converts the int id to its resource name, so the message shows an id name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
