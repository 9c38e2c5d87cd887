/*
 * Holds a layout whose whole tree is a single TextView, so there are no children to look up.
 * inflate creates the view and passes it to bind, which wraps the root after a null check.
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

public final class ItemWelbeRenListEndBinding implements RootViewProvider {
  @NonNull
  private final TextView rootView;

  private ItemWelbeRenListEndBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelbeRenListEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelbeRenListEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_follow_plan_list_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelbeRenListEndBinding bind(@NonNull View rootView) {
    // Explicit check despite the @NonNull annotation, since the annotation alone does not stop a
    // null argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's top element to be a TextView; any other class throws
    // ClassCastException here.
    return new ItemWelbeRenListEndBinding((TextView) rootView);
  }
}
