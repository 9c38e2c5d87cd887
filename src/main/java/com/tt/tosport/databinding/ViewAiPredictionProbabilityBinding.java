/*
 * Binds the view_ai_prediction_probability layout, inflated straight into a caller's parent, to a
 * wrapper for barContainer, legendContainer and tvLabel. The root it holds is the parent itself.
 * bind looks up the three views against that parent in order and throws on the first one that
 * returns null.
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

import com.tt.tosport.R;

public final class ViewAiPredictionProbabilityBinding implements RootViewProvider {
  /**
   * Typed as View because it holds whichever parent was passed in, so no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout barContainer;

  @NonNull
  public final LinearLayout legendContainer;

  @NonNull
  public final TextView tvLabel;

  private ViewAiPredictionProbabilityBinding(@NonNull View rootView,
      @NonNull LinearLayout barContainer, @NonNull LinearLayout legendContainer,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.barContainer = barContainer;
    this.legendContainer = legendContainer;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiPredictionProbabilityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is just "parent", before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why bind runs
    // against parent rather than a separate root.
    inflater.inflate(R.layout.view_ai_prediction_probability, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAiPredictionProbabilityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barContainer;
      LinearLayout barContainer = (LinearLayout) LazyUtils.findView(id,rootView);
      if (barContainer == null) {
        break missingId;
      }

      id = R.id.legendContainer;
      LinearLayout legendContainer = (LinearLayout) LazyUtils.findView(id,rootView);
      if (legendContainer == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = (TextView) LazyUtils.findView(id,rootView);
      if (tvLabel == null) {
        break missingId;
      }

      return new ViewAiPredictionProbabilityBinding(rootView, barContainer, legendContainer,
          tvLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
