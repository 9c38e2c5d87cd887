/*
 * Wraps the item_no_data layout, whose root is a LinearLayout. No child views are looked up, so
 * bind only checks and casts the root.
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

public final class ItemNoDataBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  private ItemNoDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No ID lookups happen here, so the only failures are a null root or a root of another type.
   */
  @SuppressLint("ResourceType")
  @NonNull
  public static ItemNoDataBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // If the root is not a LinearLayout, this cast throws ClassCastException.
    return new ItemNoDataBinding((LinearLayout) rootView);
  }
}
