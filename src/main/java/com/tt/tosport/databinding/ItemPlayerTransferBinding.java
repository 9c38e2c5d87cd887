/*
 * Binds item_player_transfer, a LinearLayout root, to twelve typed child fields. inflate builds
 * the tree from the layout, optionally adds it to a parent, and passes the root to bind, which
 * looks up each child by id in a fixed order, casts it and, only if every lookup succeeds, builds
 * the binding through the private constructor. The first missing child aborts with a
 * NullPointerException carrying its resource name; a child of the wrong class aborts with
 * ClassCastException.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tt.tosport.R;

public final class ItemPlayerTransferBinding implements RootViewProvider {
  /**
   * Kept private and reached through getRoot; it is the view bind received, cast to LinearLayout.
   */
  private final LinearLayout rootView;

  public final View bottomDivider;

  public final View divider1;

  public final ImageView ivArrow;

  public final ImageView ivAwayIcon;

  public final ImageView ivHomeIcon;

  /**
   * Typed as RelativeLayout although lin2 and linLeft are LinearLayout; bind casts the found view
   * to this type, so the layout must keep this class for the id.
   */
  public final RelativeLayout lin1;

  public final LinearLayout lin2;

  public final LinearLayout linLeft;

  public final TextView tvAwayName;

  public final TextView tvDate;

  public final TextView tvHomeName;

  public final TextView tvMoney;

  /**
   * Parameter order must line up with the single call at the end of bind; every argument is
   * non-null by then.
   */
  private ItemPlayerTransferBinding(LinearLayout rootView, View bottomDivider,
      View divider1, ImageView ivArrow, ImageView ivAwayIcon,
      ImageView ivHomeIcon, RelativeLayout lin1, LinearLayout lin2,
      LinearLayout linLeft, TextView tvAwayName, TextView tvDate,
      TextView tvHomeName, TextView tvMoney) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.divider1 = divider1;
    this.ivArrow = ivArrow;
    this.ivAwayIcon = ivAwayIcon;
    this.ivHomeIcon = ivHomeIcon;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.linLeft = linLeft;
    this.tvAwayName = tvAwayName;
    this.tvDate = tvDate;
    this.tvHomeName = tvHomeName;
    this.tvMoney = tvMoney;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPlayerTransferBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPlayerTransferBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; parent only lends layout params,
    // and the explicit addView below keeps the returned view the same either way.
    View root = inflater.inflate(R.layout.item_player_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPlayerTransferBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id name.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      // Kept as a plain View with no cast, so any view class with this id is accepted; the same
      // holds for divider1.
      View bottomDivider = LazyUtils.findChildViewById(id, rootView);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = LazyUtils.findChildViewById(id, rootView);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivAwayIcon;
      ImageView ivAwayIcon = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivAwayIcon == null) {
        break missingId;
      }

      id = R.id.ivHomeIcon;
      ImageView ivHomeIcon = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivHomeIcon == null) {
        break missingId;
      }

      id = R.id.lin1;
      RelativeLayout lin1 = (RelativeLayout) LazyUtils.findChildViewById(id, rootView);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.linLeft;
      LinearLayout linLeft = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (linLeft == null) {
        break missingId;
      }

      id = R.id.tvAwayName;
      TextView tvAwayName = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvAwayName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvMoney == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve children were found, so a root that is not a
      // LinearLayout fails with ClassCastException rather than a missing-view error.
      return new ItemPlayerTransferBinding((LinearLayout) rootView, bottomDivider, divider1, ivArrow,
          ivAwayIcon, ivHomeIcon, lin1, lin2, linLeft, tvAwayName, tvDate, tvHomeName, tvMoney);
    }
    // Example: with ivArrow absent, the checks stop at its step and id is R.id.ivArrow, so the
    // message names ivArrow's resource, not a later field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
