/*
 * Binds the item_pop_round_small layout, a ConstraintLayout root with a single required TextView,
 * textView1. inflate creates the tree and passes it to bind, which finds textView1 by id and
 * either builds the binding or throws with the name of the missing id.
 */
package com.tt.tosport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.contract.RootViewProvider;
import app.welberen.LazyUtils;

import com.tt.tosport.R;

public final class ItemPopRoundSmallBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView1;

  private ItemPopRoundSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopRoundSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopRoundSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach false and the parent only for layout params; a true
    // attachToParent then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pop_round_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopRoundSmallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textView1;
      TextView textView1 = (TextView) LazyUtils.findViewById(id, rootView);
      if (textView1 == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout this cast throws ClassCastException rather than the
      // missing-view error.
      return new ItemPopRoundSmallBinding((ConstraintLayout) rootView, textView1);
    }
    // Only one lookup exists, so a failure here always reports R.id.textView1 by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
