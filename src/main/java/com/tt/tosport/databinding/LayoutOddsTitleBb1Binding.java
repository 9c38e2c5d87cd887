/*
 * Wraps an inflated layout_odds_title_bb1 view tree whose root must be a LinearLayout, and exposes
 * only that root with no child references. Both inflate overloads end in bind, and callers can
 * also call bind on a view they already hold.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;

public final class LayoutOddsTitleBb1Binding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  private LayoutOddsTitleBb1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOddsTitleBb1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOddsTitleBb1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the parent, when given, only supplies layout parameters.
    // The addView below attaches the view separately, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_odds_title_bb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOddsTitleBb1Binding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException naming rootView. A root that is not a
    // LinearLayout fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutOddsTitleBb1Binding((LinearLayout) rootView);
  }
}
