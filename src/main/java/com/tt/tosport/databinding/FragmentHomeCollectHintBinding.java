/*
 * Wraps the fragment_home_collect_hint layout, whose only bound view is its LinearLayout root.
 * Both inflate overloads defer to bind, which does no id lookups and simply casts the root, so
 * llBox and getRoot refer to the same view.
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

public final class FragmentHomeCollectHintBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBox;

  private FragmentHomeCollectHintBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBox) {
    this.rootView = rootView;
    this.llBox = llBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCollectHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCollectHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_collect_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCollectHintBinding bind(@NonNull View rootView) {
    // This check runs before the casts, so a null argument fails with the message rootView, not a
    // bare exception from the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llBox is the root itself, so a root that is not a LinearLayout throws ClassCastException
    // here.
    LinearLayout llBox = (LinearLayout) rootView;

    return new FragmentHomeCollectHintBinding((LinearLayout) rootView, llBox);
  }
}
