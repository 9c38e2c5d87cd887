/*
 * Binds the item_home_middle_loading layout, which exposes nothing but its FrameLayout root; bind
 * only checks for null and casts, so there is no ID lookup and no missing-view error.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;

public final class ItemHomeMiddleLoadingBinding implements RootViewProvider {
  @NonNull
  private final FrameLayout rootView;

  private ItemHomeMiddleLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMiddleLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMiddleLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_home_middle_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMiddleLoadingBinding bind(@NonNull View rootView) {
    // A null root gives a NullPointerException naming rootView. A root that is not a FrameLayout
    // fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHomeMiddleLoadingBinding((FrameLayout) rootView);
  }
}
