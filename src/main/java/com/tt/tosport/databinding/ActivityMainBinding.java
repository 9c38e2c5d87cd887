/*
 * Inflates the activity_main layout, or wraps a root already inflated from it, and exposes its
 * fragment container and an included ad layout; the ad layout is wrapped in its own
 * AdFloatingLayoutBinding. bind looks up both ids in order and throws a NullPointerException
 * naming the first one absent. Otherwise it returns an instance whose fields are never reassigned.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ActivityMainBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout homeFragmentContainer;

  /**
   * Binding for the included layout, built from the view found under R.id.lyAdv rather than that
   * view itself.
   */
  @NonNull
  public final AdFloatingLayoutBinding lyAdv;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout homeFragmentContainer, @NonNull AdFloatingLayoutBinding lyAdv) {
    this.rootView = rootView;
    this.homeFragmentContainer = homeFragmentContainer;
    this.lyAdv = lyAdv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and falls to the throw, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.homeFragmentContainer;
      FrameLayout homeFragmentContainer = (FrameLayout) LazyUtils.findChildViewById(id, rootView);
      if (homeFragmentContainer == null) {
        break missingId;
      }

      id = R.id.lyAdv;
      View lyAdv = LazyUtils.findChildViewById(id, rootView);
      if (lyAdv == null) {
        break missingId;
      }
      // Only reached after the null check, so AdFloatingLayoutBinding.bind never receives null.
      AdFloatingLayoutBinding binding_lyAdv = AdFloatingLayoutBinding.bind(lyAdv);

      return new ActivityMainBinding((ConstraintLayout) rootView, homeFragmentContainer,
          binding_lyAdv);
    }
    // Yields the package:type/entry form, e.g. a name ending in :id/lyAdv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
