/*
 * Holds typed references to the views of the activity_register layout. inflate inflates the layout
 * and hands its root to bind, and bind can also be called directly on an inflated view. bind finds
 * each required child by ID, stops at the first one that is absent and reports it by resource
 * name, and otherwise builds the binding through the private constructor. The root itself fills
 * two roles: getRoot returns it, and the main field points to the same object.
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

public final class ActivityRegisterBinding implements RootViewProvider {
  /**
   * The top-level view, returned by getRoot. It is the same object that main holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutPassword;

  /**
   * Same object as rootView. bind assigns the cast root here instead of looking it up, so main and
   * getRoot() always refer to one view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView singUp;

  @NonNull
  public final TextView toLogin;

  @NonNull
  public final AppCompatEditText txtEmail;

  @NonNull
  public final TextView txtErrorEmail;

  @NonNull
  public final TextView txtErrorPass;

  @NonNull
  public final AppCompatEditText txtPassword;

  @NonNull
  public final TextView txtTNC;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull ImageView imgEye,
      @NonNull LinearLayout layoutEmail, @NonNull LinearLayout layoutPassword,
      @NonNull ConstraintLayout main, @NonNull TextView singUp, @NonNull TextView toLogin,
      @NonNull AppCompatEditText txtEmail, @NonNull TextView txtErrorEmail,
      @NonNull TextView txtErrorPass, @NonNull AppCompatEditText txtPassword,
      @NonNull TextView txtTNC) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imgEye = imgEye;
    this.layoutEmail = layoutEmail;
    this.layoutPassword = layoutPassword;
    this.main = main;
    this.singUp = singUp;
    this.toLogin = toLogin;
    this.txtEmail = txtEmail;
    this.txtErrorEmail = txtErrorEmail;
    this.txtErrorPass = txtErrorPass;
    this.txtPassword = txtPassword;
    this.txtTNC = txtTNC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of the parent, so
    // bind receives the view it expects.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // id tracks the most recent lookup, so when the block is left early it holds the ID of the
    // first missing view.
    int id;
    // A break from any check skips the return and reaches the throw. Lookups run in the order
    // written.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = (AppCompatButton) LazyUtils.findChildViewById(id, rootView);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.imgEye;
      ImageView imgEye = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (imgEye == null) {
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

      // main comes from rootView itself, so it needs no null check and can never be the view
      // reported missing. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.singUp;
      TextView singUp = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (singUp == null) {
        break missingId;
      }

      id = R.id.toLogin;
      TextView toLogin = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (toLogin == null) {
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

      id = R.id.txtPassword;
      AppCompatEditText txtPassword = (AppCompatEditText) LazyUtils.findChildViewById(id, rootView);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txtTNC;
      TextView txtTNC = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtTNC == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument here is null.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnNext, imgEye, layoutEmail,
          layoutPassword, main, singUp, toLogin, txtEmail, txtErrorEmail, txtErrorPass, txtPassword,
          txtTNC);
    }
    // For example, if only txtEmail is absent, id still holds R.id.txtEmail and the message ends
    // with com.tt.tosport:id/txtEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
