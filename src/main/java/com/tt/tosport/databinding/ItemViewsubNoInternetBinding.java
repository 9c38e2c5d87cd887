/*
 * Wraps the inflated no-internet item, whose root is itself a TextView, so the root is the only
 * view held; both inflate overloads end in bind, which casts that view.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;

public final class ItemViewsubNoInternetBinding implements RootViewProvider {
  @NonNull
  private final TextView rootView;

  private ItemViewsubNoInternetBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewsubNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewsubNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the returned view the inflated TextView
    // rather than the parent, while parent still supplies layout params; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_viewsub_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewsubNoInternetBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    return new ItemViewsubNoInternetBinding((TextView) rootView);
  }
}
