/*
 * Holds the views of the item_point_history_combo_header layout under a ConstraintLayout root: a
 * result container, a divider, an arrow image and three text views. Every inflate call ends in
 * bind, which looks up the six children by ID in a fixed order and stops at the first one that is
 * missing. The id local tracks the lookup in progress, so the thrown NullPointerException names
 * exactly that view, and the binding is built only when every lookup succeeds.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemPointHistoryComboHeaderBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerResult;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtCombo;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtValue;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field non-null.
   */
  private ItemPointHistoryComboHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerResult, @NonNull View divider, @NonNull ImageView imgArrow,
      @NonNull TextView txtCombo, @NonNull TextView txtStatus, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.containerResult = containerResult;
    this.divider = divider;
    this.imgArrow = imgArrow;
    this.txtCombo = txtCombo;
    this.txtStatus = txtStatus;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointHistoryComboHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointHistoryComboHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater use the parent only for layout params; attachToParent
    // then decides whether addView runs, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_point_history_combo_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointHistoryComboHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Each step sets id before its lookup so the error path below reports this ID if the view is
      // absent.
      id = R.id.containerResult;
      LinearLayout containerResult = LazyUtils.findChildView(id, rootView);
      if (containerResult == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = LazyUtils.findChildView(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = LazyUtils.findChildView(id, rootView);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.txtCombo;
      TextView txtCombo = LazyUtils.findChildView(id, rootView);
      if (txtCombo == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = LazyUtils.findChildView(id, rootView);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = LazyUtils.findChildView(id, rootView);
      if (txtValue == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new ItemPointHistoryComboHeaderBinding((ConstraintLayout) rootView, containerResult,
          divider, imgArrow, txtCombo, txtStatus, txtValue);
    }
    // getResourceName turns the numeric ID into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
