/*
 * Wraps the inflated item_point_title layout, whose root is itself a TextView, so callers reach
 * the same view as textTitle or through getRoot. Both inflate overloads end in bind, which only
 * checks for null and casts.
 */
package com.tt.tosport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.RootViewProvider;

import com.tt.tosport.R;

public final class ItemPointTitleBinding implements RootViewProvider {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textTitle;

  private ItemPointTitleBinding(@NonNull TextView rootView, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root while the false flag
    // leaves it unattached; attachToParent true with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.item_point_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed: the cast throws ClassCastException if the root is not a TextView,
    // and rootView and textTitle end up as the same object.
    TextView textTitle = (TextView) rootView;

    return new ItemPointTitleBinding((TextView) rootView, textTitle);
  }
}
