/*
 * Holds references to the views of the item_fun_bet_type_total layout. It has the same six fields
 * and LinearLayout root as the half-full binding: an arrow image, two inner LinearLayouts, two
 * text views and a RecyclerView. inflate creates the layout and hands its root to bind, which also
 * works on a tree that already exists. bind resolves the children in field order and throws a
 * NullPointerException naming the first id that returns null.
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

public final class ItemDaltaVoTypeTotalBinding implements RootViewProvider {
  private final LinearLayout rootView;

  public final ImageView ivArrow;

  public final LinearLayout linCompanyName;

  public final LinearLayout linTitle;

  /**
   * Only located here; showing rows requires the caller to give it an adapter and a layout
   * manager.
   */
  public final RecyclerView recyclerView;

  public final TextView tvBetTypeName;

  public final TextView tvCompanyName;

  private ItemDaltaVoTypeTotalBinding(LinearLayout rootView, ImageView ivArrow,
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

  public static ItemDaltaVoTypeTotalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDaltaVoTypeTotalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with parent but not attached, so the root gets layout params for that parent.
    // Attaching is done by addView below only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_fun_bet_type_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDaltaVoTypeTotalBinding bind(View rootView) {
    int id;
    // Every null lookup breaks to the throw with id still naming the view that failed. The root is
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

      return new ItemDaltaVoTypeTotalBinding((LinearLayout) rootView, ivArrow, linCompanyName,
          linTitle, recyclerView, tvBetTypeName, tvCompanyName);
    }
    // Turns the failed numeric id into its resource name for the exception text; an unnamed id
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
