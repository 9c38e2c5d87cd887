/*
 * Holds references to the four views of the item_fun_bet_type_half_full_child layout, whose root
 * is a ConstraintLayout: two images and two text views. Instances come from inflate, which passes
 * the new root to bind, or from bind called on an existing tree. bind finds the children in field
 * order and throws a NullPointerException naming the first missing id.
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

public final class ItemDaltaVoTypeHalfFullChildBinding implements RootViewProvider {
  /**
   * The root must be a ConstraintLayout. bind casts it only after every child is found, so a wrong
   * root type surfaces last.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivOddsDown;

  public final ImageView ivOddsUp;

  public final TextView tvOdds;

  public final TextView tvOddsName;

  private ItemDaltaVoTypeHalfFullChildBinding(ConstraintLayout rootView, ImageView ivOddsDown,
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

  public static ItemDaltaVoTypeHalfFullChildBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDaltaVoTypeHalfFullChildBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent-specific layout params apply. addView
    // runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_fun_bet_type_half_full_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDaltaVoTypeHalfFullChildBinding bind(View rootView) {
    int id;
    // A null result breaks out to the throw with id left on the failed lookup, so the message
    // names that view. A view of the wrong type fails its cast before the null check.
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

      return new ItemDaltaVoTypeHalfFullChildBinding((ConstraintLayout) rootView, ivOddsDown,
          ivOddsUp, tvOdds, tvOddsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
