/*
 * Binds the item_expert_result layout by keeping only its root as a plain View, with no child
 * references, so bind has nothing to look up beyond checking the root.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;

public final class ItemExpertResultBinding implements RootViewProvider {
  private final View rootView;

  @NonNull
  public static ItemExpertResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpertResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only lends layout params during inflation and attaching
    // is done by addView, which needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.item_expert_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemExpertResultBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpertResultBinding bind(@NonNull View rootView) {
    // With no children to resolve, this explicit null check is the only validation bind performs
    // on its input.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemExpertResultBinding(rootView);
  }
}
