/*
 * Binds the item_knockout_match_single layout into a holder of three typed child views plus its
 * ConstraintLayout root. inflate builds the layout and passes the root to bind. bind checks
 * tvDate, v_box_right and vShowParent in that order and throws for the first one not found, so a
 * returned binding never holds a null field.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemKnockoutMatchSingleBinding implements RootViewProvider {
  private final ConstraintLayout rootView;

  public final TextView tvDate;

  public final View vBoxRight;

  /**
   * Typed as ConstraintLayout here, unlike the plain View of the same id in the pair binding, so
   * bind casts the found view and a view of another type fails with a ClassCastException.
   */
  public final ConstraintLayout vShowParent;

  public static ItemKnockoutMatchSingleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemKnockoutMatchSingleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets the parent's layout params
    // without being attached; attaching with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_knockout_match_single, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemKnockoutMatchSingleBinding(ConstraintLayout rootView, TextView tvDate,
      View vBoxRight, ConstraintLayout vShowParent) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.vBoxRight = vBoxRight;
    this.vShowParent = vShowParent;
  }

  public static ItemKnockoutMatchSingleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.v_box_right;
      View vBoxRight = LazyUtils.findChildViewById(id, rootView);
      if (vBoxRight == null) {
        break missingId;
      }

      id = R.id.vShowParent;
      ConstraintLayout vShowParent = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (vShowParent == null) {
        break missingId;
      }

      return new ItemKnockoutMatchSingleBinding((ConstraintLayout) rootView, tvDate, vBoxRight,
          vShowParent);
    }
    // id still holds the id whose lookup returned null, so the message names the view that stopped
    // the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
