/*
 * Binds the item_choice_header layout, which holds a shaped image and a plain View under a
 * ConstraintLayout root. Inflation and binding run through a single bind step that makes sure both
 * children exist before it builds the holder.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class ItemChoiceHeaderBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivHead;

  /**
   * Typed only as View, so callers get no widget-specific methods and must cast if they need one.
   */
  @NonNull
  public final View vChoice;

  /**
   * Both children are guaranteed non-null here because bind constructs this only after both
   * lookups succeed.
   */
  private ItemChoiceHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivHead, @NonNull View vChoice) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.vChoice = vChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so parent only supplies layout params at this step.
    View root = inflater.inflate(R.layout.item_choice_header, parent, false);
    // parent must not be null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // ivHead is looked up first, so if both children were missing only ivHead would be named in
    // the exception.
    missingId: {
      id = R.id.ivHead;
      ShapeableImageView ivHead = LazyUtils.findChildViewById(id, rootView);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.vChoice;
      View vChoice = LazyUtils.findChildViewById(id, rootView);
      if (vChoice == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new ItemChoiceHeaderBinding((ConstraintLayout) rootView, ivHead, vChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
