/*
 * Wraps the item_score_cell layout, whose root is itself the single TextView, so the binding holds
 * that one view twice, as rootView and as tvCell. bind does no id lookups and only casts the root.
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

public final class ItemScoreCellBinding implements RootViewProvider {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCell;

  private ItemScoreCellBinding(@NonNull TextView rootView, @NonNull TextView tvCell) {
    this.rootView = rootView;
    this.tvCell = tvCell;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_score_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreCellBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null guard; it fails with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findChildViewById call: the cell is the root itself, and the cast throws
    // ClassCastException if the root is not a TextView.
    TextView tvCell = (TextView) rootView;

    // Both arguments are the same object, so getRoot() and tvCell refer to one view.
    return new ItemScoreCellBinding((TextView) rootView, tvCell);
  }
}
