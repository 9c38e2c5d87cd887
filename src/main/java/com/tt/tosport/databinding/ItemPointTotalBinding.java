/*
 * Binds the item_point_total layout, a ConstraintLayout root holding one ImageView and two
 * TextViews, exposed as final fields set once in the private constructor. inflate builds the view
 * tree and hands it to bind, which looks up each child by id in a fixed order. bind either returns
 * the binding or throws a NullPointerException naming the first id it could not find.
 */
package com.tt.tosport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.contract.RootViewProvider;
import app.welberen.LazyUtils;

import com.tt.tosport.R;

public final class ItemPointTotalBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtPointBalance;

  private ItemPointTotalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCoin,
      @NonNull TextView txtPoint, @NonNull TextView txtPointBalance) {
    this.rootView = rootView;
    this.imgCoin = imgCoin;
    this.txtPoint = txtPoint;
    this.txtPointBalance = txtPointBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView, so attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_point_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointTotalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgCoin;
      // A null result from LazyUtils.findViewById is the only case treated as missing; a view of
      // another class under this id throws ClassCastException at the cast instead.
      ImageView imgCoin = (ImageView) LazyUtils.findViewById(id, rootView);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.txtPoint;
      TextView txtPoint = (TextView) LazyUtils.findViewById(id, rootView);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txtPointBalance;
      TextView txtPointBalance = (TextView) LazyUtils.findViewById(id, rootView);
      if (txtPointBalance == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found, so a wrong
      // root class surfaces here as ClassCastException.
      return new ItemPointTotalBinding((ConstraintLayout) rootView, imgCoin, txtPoint, txtPointBalance);
    }
    // Example: if txtPoint is absent, id still holds R.id.txtPoint, so the message ends with that
    // resource's full name in package:type/entry form, ending in id/txtPoint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
