/*
 * Binds the six child views of the item_knockout_match_dialog layout to final fields, with the
 * ConstraintLayout root behind getRoot. The inflate overloads inflate the layout and pass it to
 * bind, which looks up each ID in turn and throws a NullPointerException naming the first one
 * missing.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemKnockoutMatchDialogBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final View vBoxRight;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final ConstraintLayout vRight;

  private ItemKnockoutMatchDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvMonth, @NonNull TextView tvYear,
      @NonNull View vBoxRight, @NonNull View vLineBottom, @NonNull ConstraintLayout vRight) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
    this.vBoxRight = vBoxRight;
    this.vLineBottom = vLineBottom;
    this.vRight = vRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnockoutMatchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnockoutMatchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching, when requested, happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_knockout_match_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent true, the view is already in the parent if bind then throws.
    return bind(root);
  }

  @NonNull
  public static ItemKnockoutMatchDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // A break leaves id at the value of the failing lookup, which the code after the block turns
    // into a resource name.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = LazyUtils.findChildView(id, rootView);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = LazyUtils.findChildView(id, rootView);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = LazyUtils.findChildView(id, rootView);
      if (tvYear == null) {
        break missingId;
      }

      // An error for this view names v_box_right, the resource name, not the field.
      id = R.id.v_box_right;
      View vBoxRight = LazyUtils.findChildView(id, rootView);
      if (vBoxRight == null) {
        break missingId;
      }

      id = R.id.vLineBottom;
      View vLineBottom = LazyUtils.findChildView(id, rootView);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.vRight;
      ConstraintLayout vRight = LazyUtils.findChildView(id, rootView);
      if (vRight == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout but contains all six IDs
      // fails here with ClassCastException.
      return new ItemKnockoutMatchDialogBinding((ConstraintLayout) rootView, tvDate, tvMonth,
          tvYear, vBoxRight, vLineBottom, vRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
