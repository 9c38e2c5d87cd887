/*
 * Binds item_msg_expand, a LinearLayout root that contains an arrow image and a text view. inflate
 * builds the tree and delegates to bind. bind returns a holder only when both children are found
 * and otherwise throws an error naming the absent one. containerExpand is the root itself rather
 * than a child.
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

import com.tt.tosport.R;

public final class ItemMsgExpandBinding implements RootViewProvider {
  private final LinearLayout rootView;

  public final LinearLayout containerExpand;

  public final ImageView imgArrow;

  public final TextView txtDesc;

  private ItemMsgExpandBinding(LinearLayout rootView,
      LinearLayout containerExpand, ImageView imgArrow,
      TextView txtDesc) {
    this.rootView = rootView;
    this.containerExpand = containerExpand;
    this.imgArrow = imgArrow;
    this.txtDesc = txtDesc;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root with no parent layout params; the caller must add it to a hierarchy.
   */
  public static ItemMsgExpandBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMsgExpandBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMsgExpandBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // containerExpand and rootView end up as the same LinearLayout, so changes made through
      // either field affect one view.
      LinearLayout containerExpand = (LinearLayout) rootView;

      id = R.id.imgArrow;
      ImageView imgArrow = (ImageView) LazyUtils.findChildView(id, rootView);
      if (imgArrow == null) {
        break missingId;
      }

      // Checked after imgArrow, so if both are missing the error names imgArrow.
      id = R.id.txtDesc;
      TextView txtDesc = (TextView) LazyUtils.findChildView(id, rootView);
      if (txtDesc == null) {
        break missingId;
      }

      return new ItemMsgExpandBinding((LinearLayout) rootView, containerExpand, imgArrow, txtDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
