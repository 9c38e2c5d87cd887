/*
 * Holds typed references to the eleven child views of R.layout.view_line_up_player, so callers can
 * use the jersey frame, the LinearLayouts, the head image and the four text views without repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind can also
 * be called directly on a tree that is already inflated. It looks up each child by id and calls
 * the private constructor only if all of them are found. Otherwise it throws a
 * NullPointerException naming the first id that yielded null.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class ViewLineUpPlayerBinding implements RootViewProvider {
  /**
   * Reached only through getRoot. bind casts the view it is given to ConstraintLayout, so a root
   * of any other type fails there with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout imgJersey;

  public final LinearLayout llChange;

  public final LinearLayout llLeftBottom;

  public final LinearLayout llLeftCenter;

  public final LinearLayout llRightBottom;

  public final LinearLayout llRightCenter;

  public final ShapeableImageView sivHead;

  public final TextView tvChangeTime;

  public final TextView tvName;

  public final TextView tvRate;

  public final TextView txtPlayerNumber;

  private ViewLineUpPlayerBinding(ConstraintLayout rootView, FrameLayout imgJersey,
      LinearLayout llChange, LinearLayout llLeftBottom, LinearLayout llLeftCenter,
      LinearLayout llRightBottom, LinearLayout llRightCenter, ShapeableImageView sivHead,
      TextView tvChangeTime, TextView tvName, TextView tvRate, TextView txtPlayerNumber) {
    this.rootView = rootView;
    this.imgJersey = imgJersey;
    this.llChange = llChange;
    this.llLeftBottom = llLeftBottom;
    this.llLeftCenter = llLeftCenter;
    this.llRightBottom = llRightBottom;
    this.llRightCenter = llRightCenter;
    this.sivHead = sivHead;
    this.tvChangeTime = tvChangeTime;
    this.tvName = tvName;
    this.tvRate = tvRate;
    this.txtPlayerNumber = txtPlayerNumber;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached; the caller must add getRoot() to a hierarchy itself.
   */
  public static ViewLineUpPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewLineUpPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here, because LayoutInflater would then return the parent instead
    // of the layout root that bind needs. Passing parent still lets the inflater build matching
    // layout params, and the root is added by hand below. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_line_up_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewLineUpPlayerBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below and skips the constructor
    // call, so a binding is created only when every field is non-null. Lookups run in field order,
    // so when both llChange and tvRate are absent, only llChange is reported.
    missingId: {
      id = R.id.imgJersey;
      FrameLayout imgJersey = (FrameLayout) LazyUtils.findRequiredView(id, rootView);
      if (imgJersey == null) {
        break missingId;
      }

      id = R.id.llChange;
      LinearLayout llChange = (LinearLayout) LazyUtils.findRequiredView(id, rootView);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.llLeftBottom;
      LinearLayout llLeftBottom = (LinearLayout) LazyUtils.findRequiredView(id, rootView);
      if (llLeftBottom == null) {
        break missingId;
      }

      id = R.id.llLeftCenter;
      LinearLayout llLeftCenter = (LinearLayout) LazyUtils.findRequiredView(id, rootView);
      if (llLeftCenter == null) {
        break missingId;
      }

      id = R.id.llRightBottom;
      LinearLayout llRightBottom = (LinearLayout) LazyUtils.findRequiredView(id, rootView);
      if (llRightBottom == null) {
        break missingId;
      }

      id = R.id.llRightCenter;
      LinearLayout llRightCenter = (LinearLayout) LazyUtils.findRequiredView(id, rootView);
      if (llRightCenter == null) {
        break missingId;
      }

      id = R.id.sivHead;
      ShapeableImageView sivHead = (ShapeableImageView) LazyUtils.findRequiredView(id, rootView);
      if (sivHead == null) {
        break missingId;
      }

      id = R.id.tvChangeTime;
      TextView tvChangeTime = (TextView) LazyUtils.findRequiredView(id, rootView);
      if (tvChangeTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) LazyUtils.findRequiredView(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = (TextView) LazyUtils.findRequiredView(id, rootView);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.txtPlayerNumber;
      TextView txtPlayerNumber = (TextView) LazyUtils.findRequiredView(id, rootView);
      if (txtPlayerNumber == null) {
        break missingId;
      }

      return new ViewLineUpPlayerBinding((ConstraintLayout) rootView, imgJersey, llChange,
          llLeftBottom, llLeftCenter, llRightBottom, llRightCenter, sivHead, tvChangeTime, tvName,
          tvRate, txtPlayerNumber);
    }
    // id still holds the id whose lookup returned null. getResourceName turns it into the
    // package:type/entry form, for example the name for R.id.sivHead when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
