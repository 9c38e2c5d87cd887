/*
 * Binds the item_list_empty layout, which has no child views to look up, so the binding only wraps
 * and returns its root LinearLayout.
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

public final class ItemListEmptyBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  private ItemListEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params during inflation; it is attached to only when
    // requested, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListEmptyBinding bind(@NonNull View rootView) {
    // With no id lookup, this explicit check is the only guard against a null root. Its message is
    // just rootView rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout; any other type throws ClassCastException here.
    return new ItemListEmptyBinding((LinearLayout) rootView);
  }
}
