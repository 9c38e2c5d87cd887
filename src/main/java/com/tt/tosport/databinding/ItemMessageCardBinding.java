/*
 * Gives typed access to the seven child views of item_message_card under a LinearLayout root: a
 * plain View, two ShapeableImageViews and four TextViews. Inflation and binding are split, so bind
 * can also take a view produced elsewhere. bind resolves the children in declaration order and
 * throws on the first one that is absent, naming its resource. A constructed instance therefore
 * never carries a null field.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class ItemMessageCardBinding implements RootViewProvider {
  private final LinearLayout rootView;

  /**
   * Bound as an untyped View because bind performs no cast on it; any view class under this ID
   * satisfies the lookup.
   */
  public final View dotUnread;

  public final ShapeableImageView ivBanner;

  public final ShapeableImageView ivCategoryIcon;

  public final TextView tvBody;

  public final TextView tvDateHeader;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  private ItemMessageCardBinding(LinearLayout rootView, View dotUnread,
      ShapeableImageView ivBanner, ShapeableImageView ivCategoryIcon,
      TextView tvBody, TextView tvDateHeader, TextView tvSubtitle,
      TextView tvTitle) {
    this.rootView = rootView;
    this.dotUnread = dotUnread;
    this.ivBanner = ivBanner;
    this.ivCategoryIcon = ivCategoryIcon;
    this.tvBody = tvBody;
    this.tvDateHeader = tvDateHeader;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMessageCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView runs without a check.
   * With a parent supplied and the flag false, the root gets the parent's layout params but is not
   * attached.
   */
  public static ItemMessageCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMessageCardBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The first null lookup breaks here with id holding that view's ID. For example, if tvBody is
    // absent, dotUnread and both images were already found, and the error names tvBody.
    missingId: {
      id = R.id.dotUnread;
      View dotUnread = LazyUtils.findChildView(id, rootView);
      if (dotUnread == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ShapeableImageView ivBanner = (ShapeableImageView) LazyUtils.findChildView(id, rootView);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivCategoryIcon;
      ShapeableImageView ivCategoryIcon = (ShapeableImageView) LazyUtils.findChildView(id, rootView);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvDateHeader;
      TextView tvDateHeader = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvDateHeader == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a LinearLayout fails with
      // ClassCastException after all seven lookups have succeeded.
      return new ItemMessageCardBinding((LinearLayout) rootView, dotUnread, ivBanner, ivCategoryIcon,
          tvBody, tvDateHeader, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
