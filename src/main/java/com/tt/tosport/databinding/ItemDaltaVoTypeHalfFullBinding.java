/*
 * Holds references to the views of the item_fun_bet_type_half_full layout: a LinearLayout root,
 * two inner LinearLayouts, an arrow image, two text views and a RecyclerView. inflate builds the
 * layout and passes its root to bind, which can also be called on a tree that already exists. bind
 * looks up the six children in field order and throws a NullPointerException naming the first id
 * that returns null.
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

import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class ItemDaltaVoTypeHalfFullBinding implements RootViewProvider {
  private final LinearLayout rootView;

  public final ImageView ivArrow;

  public final LinearLayout linCompanyName;

  public final LinearLayout linTitle;

  /**
   * The binding only locates the RecyclerView. The caller must set its adapter and layout manager
   * before it shows any rows.
   */
  public final RecyclerView recyclerView;

  public final TextView tvBetTypeName;

  public final TextView tvCompanyName;

  private ItemDaltaVoTypeHalfFullBinding(LinearLayout rootView, ImageView ivArrow,
      LinearLayout linCompanyName, LinearLayout linTitle, RecyclerView recyclerView,
      TextView tvBetTypeName, TextView tvCompanyName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.linCompanyName = linCompanyName;
    this.linTitle = linTitle;
    this.recyclerView = recyclerView;
    this.tvBetTypeName = tvBetTypeName;
    this.tvCompanyName = tvCompanyName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDaltaVoTypeHalfFullBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDaltaVoTypeHalfFullBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the view is added only by the explicit addView below, and only
    // when attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.item_fun_bet_type_half_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDaltaVoTypeHalfFullBinding bind(View rootView) {
    int id;
    // Any null lookup breaks to the throw below with id still holding the failed id. rootView is
    // cast to LinearLayout only after all six children are found.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) LazyUtils.findChildView(id, rootView);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.linCompanyName;
      LinearLayout linCompanyName = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (linCompanyName == null) {
        break missingId;
      }

      id = R.id.linTitle;
      LinearLayout linTitle = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) LazyUtils.findChildView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBetTypeName;
      TextView tvBetTypeName = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvBetTypeName == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvCompanyName == null) {
        break missingId;
      }

      return new ItemDaltaVoTypeHalfFullBinding((LinearLayout) rootView, ivArrow, linCompanyName,
          linTitle, recyclerView, tvBetTypeName, tvCompanyName);
    }
    // Converts the failed id to its resource name for the exception message; an id with no name
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
