/*
 * Wraps the activity_pip_web layout, for which the binding holds only its ConstraintLayout root
 * and no child fields. inflate creates the tree, and bind only checks and casts it.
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

public final class ActivityPipWebBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityPipWebBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPipWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPipWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pip_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPipWebBinding bind(@NonNull View rootView) {
    // With no children to look up, the only failure reported here is a null root. It is named by
    // the parameter rather than a resource name, and a root that is not a ConstraintLayout fails
    // at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPipWebBinding((ConstraintLayout) rootView);
  }
}
