/*
 * Wraps the activity_profile layout, whose top view is a FrameLayout, in a binding that exposes
 * only that root, since it declares no child fields. inflate creates the tree and passes it to
 * bind, which does no id lookups.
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

public final class ActivityProfileBinding implements RootViewProvider {
  @NonNull
  private final FrameLayout rootView;

  private ActivityProfileBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // bind has no required children, so its only checks are this null test and the FrameLayout
    // cast below, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityProfileBinding((FrameLayout) rootView);
  }
}
