/*
 * Wraps the item_no_data_full_screen layout, whose root is a LinearLayout. No child references are
 * held, so bind just validates and casts the root.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;

public final class ItemNoDataFullScreenBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  private ItemNoDataFullScreenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoDataFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params. When attachToParent is true, the root is added to parent
   * after inflation, which needs a non-null parent.
   */
  @NonNull
  public static ItemNoDataFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_no_data_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ItemNoDataFullScreenBinding bind(@NonNull View rootView) {
    // A null root is rejected with an exception whose message names the parameter, before any cast
    // is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout fails here with ClassCastException.
    return new ItemNoDataFullScreenBinding((LinearLayout) rootView);
  }
}
