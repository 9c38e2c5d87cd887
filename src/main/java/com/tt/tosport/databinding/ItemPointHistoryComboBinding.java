/*
 * Holds the views of the item_point_history_combo layout: a LinearLayout root and one LinearLayout
 * child, containerComboChildren. Both inflate overloads end in bind, which finds the child by ID
 * and either builds the binding or throws a NullPointerException naming the missing ID, so no
 * binding exists with a null field.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.tosport.R;

public final class ItemPointHistoryComboBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerComboChildren;

  private ItemPointHistoryComboBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerComboChildren) {
    this.rootView = rootView;
    this.containerComboChildren = containerComboChildren;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is returned unattached.
   */
  @NonNull
  public static ItemPointHistoryComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointHistoryComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while the parent still shapes the layout
    // params; the addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_point_history_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointHistoryComboBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.containerComboChildren;
      LinearLayout containerComboChildren = LazyUtils.findChildView(id, rootView);
      if (containerComboChildren == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException instead of
      // the missing-view error.
      return new ItemPointHistoryComboBinding((LinearLayout) rootView, containerComboChildren);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
