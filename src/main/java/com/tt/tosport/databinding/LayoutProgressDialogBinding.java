/*
 * Binds layout_progress_dialog by keeping only its ConstraintLayout root, with no child views
 * referenced. Both inflate overloads lead to bind, which checks the view for null and casts it.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class LayoutProgressDialogBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutProgressDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false, as in the one-argument inflate. In that
    // case the root gets no layout parameters from a parent.
    View root = inflater.inflate(R.layout.layout_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressDialogBinding bind(@NonNull View rootView) {
    // Only null and the root's type are checked, since there are no children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutProgressDialogBinding((ConstraintLayout) rootView);
  }
}
