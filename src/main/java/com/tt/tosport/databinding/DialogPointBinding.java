/*
 * Binds the dialog_point layout, whose root must be a ConstraintLayout, to typed fields for its
 * close button, indicator, list and title. Both inflate overloads end in bind, which finds each
 * required child by id in order and throws on the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

/**
 * Binding for R.layout.dialog_point. Holds the root and four required children.
 */
public final class DialogPointBinding implements RootViewProvider {
  private final ConstraintLayout rootView;

  public final ImageView btnClose;

  public final ConstraintLayout containerPoint;

  /**
   * Kept as a plain View, so bind does no cast on it and any view type with this id is accepted.
   */
  public final View indicator;

  public final RecyclerView recyclerView;

  public final TextView txtTitle;

  /**
   * Private; bind is the only caller and passes only views it has checked for null.
   */
  private DialogPointBinding(ConstraintLayout rootView, ImageView btnClose,
      ConstraintLayout containerPoint, View indicator, RecyclerView recyclerView,
      TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.containerPoint = containerPoint;
    this.indicator = indicator;
    this.recyclerView = recyclerView;
    this.txtTitle = txtTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogPointBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPointBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root, not parent; the root is added to
    // a non-null parent by hand when requested.
    View root = inflater.inflate(R.layout.dialog_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPointBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) LazyUtils.findChildView(id,rootView);
      if (btnClose == null) {
        break missingId;
      }

      // Not looked up: containerPoint is the root itself, the same object getRoot returns, so
      // there is no null check here and id still names btnClose until the next step.
      ConstraintLayout containerPoint = (ConstraintLayout) rootView;

      id = R.id.indicator;
      View indicator = LazyUtils.findChildView(id,rootView);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) LazyUtils.findChildView(id,rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) LazyUtils.findChildView(id,rootView);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogPointBinding((ConstraintLayout) rootView, btnClose, containerPoint,
          indicator, recyclerView, txtTitle);
    }
    // Reached only by a break, with id holding the first id that came back null. For example, it
    // is R.id.recyclerView when btnClose and indicator were found, and the message carries that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
