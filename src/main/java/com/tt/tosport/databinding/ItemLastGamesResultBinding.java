/*
 * Binds the item_last_games_result layout, whose LinearLayout root is exposed twice: as the root
 * and as llResult. bind only has to find tvResult under that root and throws a
 * NullPointerException naming the id when it is absent.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tt.tosport.R;

public final class ItemLastGamesResultBinding implements RootViewProvider {
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a child, so changing its layout or visibility affects the
   * whole item.
   */
  public final LinearLayout llResult;

  public final TextView tvResult;

  public static ItemLastGamesResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLastGamesResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.item_last_games_result, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemLastGamesResultBinding(LinearLayout rootView, LinearLayout llResult,
      TextView tvResult) {
    this.rootView = rootView;
    this.llResult = llResult;
    this.tvResult = tvResult;
  }

  public static ItemLastGamesResultBinding bind(View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout fails with a
    // ClassCastException before tvResult is checked.
    LinearLayout llResult = (LinearLayout) rootView;

    int id = R.id.tvResult;
    TextView tvResult = (TextView) LazyUtils.findChildViewById(id, rootView);
    if (tvResult == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemLastGamesResultBinding((LinearLayout) rootView, llResult, tvResult);
  }
}
