/*
 * Holds typed references to the seven child views of the item_match_news layout, whose root is a
 * ConstraintLayout. The inflate overloads create the tree and delegate to bind. bind resolves the
 * cover image, two LinearLayouts, three text views and a plain View one by one, and builds the
 * object only when every one of them exists. A missing view surfaces as a NullPointerException
 * naming its resource. A view of the wrong class surfaces as a ClassCastException from the cast.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class ItemMatchNewsBinding implements RootViewProvider {
  private final ConstraintLayout rootView;

  public final ShapeableImageView ivCover;

  public final LinearLayout linCoverInfo;

  public final LinearLayout linTags;

  public final TextView tvSource;

  public final TextView tvTime;

  public final TextView tvTitle;

  public final View vLine;

  private ItemMatchNewsBinding(ConstraintLayout rootView,
      ShapeableImageView ivCover, LinearLayout linCoverInfo,
      LinearLayout linTags, TextView tvSource, TextView tvTime,
      TextView tvTitle, View vLine) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.linCoverInfo = linCoverInfo;
    this.linTags = linTags;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMatchNewsBinding inflate(LayoutInflater inflater) {
    // A null parent with false means the root gets no parent-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static ItemMatchNewsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_match_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMatchNewsBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is updated before each lookup, so after a break it still holds the ID of the view that
    // was not found. For example, if tvTime is absent, the message names tvTime's resource, while
    // tvSource and the earlier views were already found.
    missingId: {
      id = R.id.ivCover;
      ShapeableImageView ivCover = (ShapeableImageView) LazyUtils.findChildView(id, rootView);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.linCoverInfo;
      LinearLayout linCoverInfo = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (linCoverInfo == null) {
        break missingId;
      }

      id = R.id.linTags;
      LinearLayout linTags = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (linTags == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      // Looked up as a plain View with no cast, so any view class under this ID is accepted.
      View vLine = LazyUtils.findChildView(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      return new ItemMatchNewsBinding((ConstraintLayout) rootView, ivCover, linCoverInfo, linTags,
          tvSource, tvTime, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
