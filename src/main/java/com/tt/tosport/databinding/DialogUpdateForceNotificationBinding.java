/*
 * Binds the dialog_update_force_notification layout to typed fields for its confirm button,
 * banner, description scroll area and version text. Callers inflate through either inflate
 * overload or pass an existing tree to bind. bind looks up the seven children in a fixed order and
 * throws on the first one missing; otherwise it builds the instance through the private
 * constructor.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

/**
 * Binding for R.layout.dialog_update_force_notification. The root must be a ConstraintLayout and
 * all seven children must be present.
 */
public final class DialogUpdateForceNotificationBinding implements RootViewProvider {
  private final ConstraintLayout rootView;

  public final AppCompatButton btnConfirm;

  public final ConstraintLayout containerBanner;

  public final ConstraintLayout containerBottom;

  public final ScrollView containerDesc;

  public final ImageView imgBanner;

  public final TextView txtDesc;

  public final TextView txtVersionName;

  /**
   * Private so that a binding exists only after bind has checked every view; arguments are
   * positional and must follow the order used in bind.
   */
  private DialogUpdateForceNotificationBinding(ConstraintLayout rootView,
      AppCompatButton btnConfirm, ConstraintLayout containerBanner,
      ConstraintLayout containerBottom, ScrollView containerDesc, ImageView imgBanner,
      TextView txtDesc, TextView txtVersionName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.containerBanner = containerBanner;
    this.containerBottom = containerBottom;
    this.containerDesc = containerDesc;
    this.imgBanner = imgBanner;
    this.txtDesc = txtDesc;
    this.txtVersionName = txtVersionName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogUpdateForceNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params. The new root is attached by hand afterwards
   * when attachToParent is true, which requires parent to be non-null.
   */
  public static DialogUpdateForceNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_force_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btnConfirm first to txtVersionName last; if both are absent, only btnConfirm
   * is reported because the block is left at the first null.
   */
  public static DialogUpdateForceNotificationBinding bind(View rootView) {
    int id;
    // Breaking out skips the return, so control reaches the throw below only with id set to a
    // missing view.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = (AppCompatButton) LazyUtils.findChildView(id,rootView);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.containerBanner;
      ConstraintLayout containerBanner = (ConstraintLayout) LazyUtils.findChildView(id,rootView);
      if (containerBanner == null) {
        break missingId;
      }

      id = R.id.containerBottom;
      ConstraintLayout containerBottom = (ConstraintLayout) LazyUtils.findChildView(id,rootView);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.containerDesc;
      ScrollView containerDesc = (ScrollView) LazyUtils.findChildView(id,rootView);
      if (containerDesc == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = (ImageView) LazyUtils.findChildView(id,rootView);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = (TextView) LazyUtils.findChildView(id,rootView);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtVersionName;
      TextView txtVersionName = (TextView) LazyUtils.findChildView(id,rootView);
      if (txtVersionName == null) {
        break missingId;
      }

      // The root cast happens here, after all seven lookups; a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view exception.
      return new DialogUpdateForceNotificationBinding((ConstraintLayout) rootView, btnConfirm,
          containerBanner, containerBottom, containerDesc, imgBanner, txtDesc, txtVersionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException whose message holds the resource name, not a field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
