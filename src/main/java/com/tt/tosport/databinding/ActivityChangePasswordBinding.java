/*
 * Gives typed access to the change-password layout: two password inputs with eye icons and error
 * texts, a confirm button, a toolbar binding and a no-internet stub. The inflate methods pass the
 * root to bind. bind resolves the views in a fixed order, wraps the toolbar in
 * LayoutToolBarWithoutDividerBinding, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ActivityChangePasswordBinding implements RootViewProvider {
  private final ConstraintLayout rootView;

  public final AppCompatButton btnConfirm;

  public final ImageView imgConfirmEye;

  public final ImageView imgEye;

  public final LinearLayout layoutConfirmPassword;

  public final LinearLayout layoutPassword;

  /**
   * Not a separate child: bind sets it from rootView itself, so main and getRoot() return the same
   * object.
   */
  public final ConstraintLayout main;

  /**
   * A nested binding made from the toolbar view, not the view, so the toolbar's inner views are
   * reached through it.
   */
  public final LayoutToolBarWithoutDividerBinding toolbar;

  public final AppCompatEditText txtConfirmPassword;

  public final TextView txtErrorConfirmPass;

  public final TextView txtErrorPass;

  public final AppCompatEditText txtPassword;

  public final ViewStub vStubNoInternet;

  /**
   * Private; only bind builds instances, passing main and rootView as the same reference.
   */
  private ActivityChangePasswordBinding(ConstraintLayout rootView, AppCompatButton btnConfirm,
      ImageView imgConfirmEye, ImageView imgEye, LinearLayout layoutConfirmPassword,
      LinearLayout layoutPassword, ConstraintLayout main, LayoutToolBarWithoutDividerBinding toolbar,
      AppCompatEditText txtConfirmPassword, TextView txtErrorConfirmPass, TextView txtErrorPass,
      AppCompatEditText txtPassword, ViewStub vStubNoInternet) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgConfirmEye = imgConfirmEye;
    this.imgEye = imgEye;
    this.layoutConfirmPassword = layoutConfirmPassword;
    this.layoutPassword = layoutPassword;
    this.main = main;
    this.toolbar = toolbar;
    this.txtConfirmPassword = txtConfirmPassword;
    this.txtErrorConfirmPass = txtErrorConfirmPass;
    this.txtErrorPass = txtErrorPass;
    this.txtPassword = txtPassword;
    this.vStubNoInternet = vStubNoInternet;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so that bind gets the inflated root. The manual addView that
   * follows needs a non-null parent whenever attachToParent is true.
   */
  public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first lookup that returns null stops the sequence, and that id is the one named in the
   * exception.
   */
  public static ActivityChangePasswordBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = (AppCompatButton) LazyUtils.findChildView(id, rootView);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imgConfirmEye;
      ImageView imgConfirmEye = (ImageView) LazyUtils.findChildView(id, rootView);
      if (imgConfirmEye == null) {
        break missingId;
      }

      id = R.id.imgEye;
      ImageView imgEye = (ImageView) LazyUtils.findChildView(id, rootView);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.layoutConfirmPassword;
      LinearLayout layoutConfirmPassword = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (layoutConfirmPassword == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      LinearLayout layoutPassword = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (layoutPassword == null) {
        break missingId;
      }

      // Needs no lookup. The cast happens mid-sequence, so a root that is not a ConstraintLayout
      // fails with ClassCastException before the toolbar and later views are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = LazyUtils.findChildView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar view is known to be present. Any failure inside the nested bind
      // surfaces from here, before the text fields are checked.
      LayoutToolBarWithoutDividerBinding binding_toolbar = LayoutToolBarWithoutDividerBinding.bind(toolbar);

      id = R.id.txtConfirmPassword;
      AppCompatEditText txtConfirmPassword = (AppCompatEditText) LazyUtils.findChildView(id, rootView);
      if (txtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.txtErrorConfirmPass;
      TextView txtErrorConfirmPass = (TextView) LazyUtils.findChildView(id, rootView);
      if (txtErrorConfirmPass == null) {
        break missingId;
      }

      id = R.id.txtErrorPass;
      TextView txtErrorPass = (TextView) LazyUtils.findChildView(id, rootView);
      if (txtErrorPass == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      AppCompatEditText txtPassword = (AppCompatEditText) LazyUtils.findChildView(id, rootView);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.vStubNoInternet;
      ViewStub vStubNoInternet = (ViewStub) LazyUtils.findChildView(id, rootView);
      if (vStubNoInternet == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, btnConfirm,
          imgConfirmEye, imgEye, layoutConfirmPassword, layoutPassword, main, binding_toolbar,
          txtConfirmPassword, txtErrorConfirmPass, txtErrorPass, txtPassword, vStubNoInternet);
    }
    // Example: if both eye icons are found but layoutConfirmPassword is absent, id holds
    // R.id.layoutConfirmPassword. Its resource name, ending in id/layoutConfirmPassword, is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
