/*
 * Holds references to the views of the item_fun_bet_type_handicap_child layout. It has the same
 * four fields, ConstraintLayout root and lookup order as the half-full child binding but inflates
 * a different layout. Callers use inflate, which hands the new root to bind, or call bind
 * directly. A missing child ends bind with a NullPointerException naming its id.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemDaltaVoTypeHandicapChildBinding implements RootViewProvider {
  /**
   * Root of the bound tree; bind casts it to ConstraintLayout only after all four children are
   * found.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivOddsDown;

  public final ImageView ivOddsUp;

  public final TextView tvOdds;

  public final TextView tvOddsName;

  private ItemDaltaVoTypeHandicapChildBinding(ConstraintLayout rootView, ImageView ivOddsDown,
      ImageView ivOddsUp, TextView tvOdds, TextView tvOddsName) {
    this.rootView = rootView;
    this.ivOddsDown = ivOddsDown;
    this.ivOddsUp = ivOddsUp;
    this.tvOdds = tvOdds;
    this.tvOddsName = tvOddsName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDaltaVoTypeHandicapChildBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDaltaVoTypeHandicapChildBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view gets parent-matched layout params without being added. It
    // is added only below, and only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_fun_bet_type_handicap_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDaltaVoTypeHandicapChildBinding bind(View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving id on that view for the
    // message. A child of the wrong type throws ClassCastException at its cast instead.
    missingId: {
      id = R.id.ivOddsDown;
      ImageView ivOddsDown = (ImageView) LazyUtils.findChildView(id, rootView);
      if (ivOddsDown == null) {
        break missingId;
      }

      id = R.id.ivOddsUp;
      ImageView ivOddsUp = (ImageView) LazyUtils.findChildView(id, rootView);
      if (ivOddsUp == null) {
        break missingId;
      }

      id = R.id.tvOdds;
      TextView tvOdds = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvOdds == null) {
        break missingId;
      }

      id = R.id.tvOddsName;
      TextView tvOddsName = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvOddsName == null) {
        break missingId;
      }

      return new ItemDaltaVoTypeHandicapChildBinding((ConstraintLayout) rootView, ivOddsDown,
          ivOddsUp, tvOdds, tvOddsName);
    }
    // The resource name of the failed id goes into the exception text, naming the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
