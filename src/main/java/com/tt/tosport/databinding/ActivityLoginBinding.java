/*
 * Inflates the activity_login layout, or wraps a root already inflated from it, and resolves its
 * required child views into final fields in one pass. Both inflate overloads end in bind. bind
 * checks each id in a fixed order, stops at the first missing one and throws a
 * NullPointerException naming it; when all are found, the private constructor stores them. The
 * public main field and the private rootView hold the same root object, so main and getRoot are
 * interchangeable. No field is reassigned after construction.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ActivityLoginBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutPassword;

  /**
   * Not looked up by id: bind assigns the cast root view here, so it is present whenever the root
   * is a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView singUp;

  /**
   * bind's cast throws ClassCastException unless the view under R.id.txtEmail is an
   * AppCompatEditText or a subclass of it.
   */
  @NonNull
  public final AppCompatEditText txtEmail;

  @NonNull
  public final TextView txtErrorEmail;

  @NonNull
  public final TextView txtErrorPass;

  @NonNull
  public final TextView txtForgotPassword;

  @NonNull
  public final AppCompatEditText txtPassword;

  @NonNull
  public final TextView txtRegister;

  @NonNull
  public final TextView txtTNC;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull ImageView imgEye, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutEmail, @NonNull LinearLayout layoutPassword,
      @NonNull ConstraintLayout main, @NonNull TextView singUp,
      @NonNull AppCompatEditText txtEmail, @NonNull TextView txtErrorEmail,
      @NonNull TextView txtErrorPass, @NonNull TextView txtForgotPassword,
      @NonNull AppCompatEditText txtPassword, @NonNull TextView txtRegister,
      @NonNull TextView txtTNC) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.imgEye = imgEye;
    this.ivClose = ivClose;
    this.layoutEmail = layoutEmail;
    this.layoutPassword = layoutPassword;
    this.main = main;
    this.singUp = singUp;
    this.txtEmail = txtEmail;
    this.txtErrorEmail = txtErrorEmail;
    this.txtErrorPass = txtErrorPass;
    this.txtForgotPassword = txtForgotPassword;
    this.txtPassword = txtPassword;
    this.txtRegister = txtRegister;
    this.txtTNC = txtTNC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the XML root are dropped and the returned root is
    // left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout root rather than the parent;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried; after a break it is the first id that was not found, and
    // the message reports it.
    int id;
    // Ids are tried in the order of the fields; when two views are missing, only the one earlier
    // in this sequence is reported.
    missingId: {
      id = R.id.btnLogin;
      AppCompatButton btnLogin = (AppCompatButton) LazyUtils.findChildViewById(id, rootView);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.imgEye;
      ImageView imgEye = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      LinearLayout layoutEmail = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      LinearLayout layoutPassword = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (layoutPassword == null) {
        break missingId;
      }

      // The root view itself is the "main" layout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.singUp;
      TextView singUp = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (singUp == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      AppCompatEditText txtEmail = (AppCompatEditText) LazyUtils.findChildViewById(id, rootView);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtErrorEmail;
      TextView txtErrorEmail = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtErrorEmail == null) {
        break missingId;
      }

      id = R.id.txtErrorPass;
      TextView txtErrorPass = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtErrorPass == null) {
        break missingId;
      }

      id = R.id.txtForgotPassword;
      TextView txtForgotPassword = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtForgotPassword == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      AppCompatEditText txtPassword = (AppCompatEditText) LazyUtils.findChildViewById(id, rootView);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txtRegister;
      TextView txtRegister = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtRegister == null) {
        break missingId;
      }

      id = R.id.txtTNC;
      TextView txtTNC = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtTNC == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already stored as main, so both fields
      // refer to one view.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, imgEye, ivClose,
          layoutEmail, layoutPassword, main, singUp, txtEmail, txtErrorEmail, txtErrorPass,
          txtForgotPassword, txtPassword, txtRegister, txtTNC);
    }
    // getResourceName gives the package:type/entry form, so a missing txtTNC yields a message
    // ending in :id/txtTNC.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing leaves bind without a result, so no binding with some fields unfilled can be
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
