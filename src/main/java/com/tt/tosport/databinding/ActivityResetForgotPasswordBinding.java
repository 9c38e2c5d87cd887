/*
 * Holds typed references to the views of the activity_reset_forgot_password layout. inflate
 * inflates the layout and passes its root to bind, and bind can also be used on a view inflated
 * elsewhere. bind looks up each required child by ID in a fixed order and stops at the first one
 * that is absent. It delegates the included toolbar to LayoutToolBarWithoutDividerBinding.bind and
 * reuses the root as the main field. Only after every lookup succeeds does it call the private
 * constructor, so a returned binding never has a null view field.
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

public final class ActivityResetForgotPasswordBinding implements RootViewProvider {
  /**
   * The top-level view returned by getRoot. The main field refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imgConfirmEye;

  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final LinearLayout layoutConfirmPassword;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final LinearLayout llSuc;

  /**
   * Assigned from the root in bind rather than looked up by ID, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * A nested binding for the included toolbar layout. The views inside it are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final LayoutToolBarWithoutDividerBinding toolbar;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final AppCompatEditText txtConfirmPassword;

  @NonNull
  public final TextView txtErrorConfirmPass;

  @NonNull
  public final TextView txtErrorPass;

  @NonNull
  public final AppCompatEditText txtPassword;

  /**
   * Private, so each instance comes from bind, which has confirmed every argument is present.
   */
  private ActivityResetForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull ConstraintLayout clContent,
      @NonNull ImageView imgConfirmEye, @NonNull ImageView imgEye,
      @NonNull LinearLayout layoutConfirmPassword, @NonNull LinearLayout layoutPassword,
      @NonNull LinearLayout llSuc, @NonNull ConstraintLayout main,
      @NonNull LayoutToolBarWithoutDividerBinding toolbar, @NonNull TextView tvGoLogin,
      @NonNull AppCompatEditText txtConfirmPassword, @NonNull TextView txtErrorConfirmPass,
      @NonNull TextView txtErrorPass, @NonNull AppCompatEditText txtPassword) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clContent = clContent;
    this.imgConfirmEye = imgConfirmEye;
    this.imgEye = imgEye;
    this.layoutConfirmPassword = layoutConfirmPassword;
    this.layoutPassword = layoutPassword;
    this.llSuc = llSuc;
    this.main = main;
    this.toolbar = toolbar;
    this.tvGoLogin = tvGoLogin;
    this.txtConfirmPassword = txtConfirmPassword;
    this.txtErrorConfirmPass = txtErrorConfirmPass;
    this.txtErrorPass = txtErrorPass;
    this.txtPassword = txtPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot returns the layout's own root, not the parent, which is what
    // bind expects. A parent that is given still provides layout params.
    View root = inflater.inflate(R.layout.activity_reset_forgot_password, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetForgotPasswordBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when control leaves the block early it identifies the
    // view that was not found.
    int id;
    // Labeled block: any break skips the return and falls through to the throw. Views are checked
    // in the order written, so only the first missing one is named.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = (AppCompatButton) LazyUtils.findChildViewById(id, rootView);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.imgConfirmEye;
      ImageView imgConfirmEye = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (imgConfirmEye == null) {
        break missingId;
      }

      id = R.id.imgEye;
      ImageView imgEye = (ImageView) LazyUtils.findChildViewById(id, rootView);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.layoutConfirmPassword;
      LinearLayout layoutConfirmPassword = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (layoutConfirmPassword == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      LinearLayout layoutPassword = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.llSuc;
      LinearLayout llSuc = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llSuc == null) {
        break missingId;
      }

      // Taken from rootView directly, so it has no null check and is never the view reported
      // missing. The cast fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = LazyUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      // The check above only confirms the include's root exists. Its inner views are resolved and
      // checked by the nested binding's own bind.
      LayoutToolBarWithoutDividerBinding binding_toolbar = LayoutToolBarWithoutDividerBinding.bind(toolbar);

      id = R.id.tvGoLogin;
      TextView tvGoLogin = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvGoLogin == null) {
        break missingId;
      }

      id = R.id.txtConfirmPassword;
      AppCompatEditText txtConfirmPassword = (AppCompatEditText) LazyUtils.findChildViewById(id, rootView);
      if (txtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.txtErrorConfirmPass;
      TextView txtErrorConfirmPass = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (txtErrorConfirmPass == null) {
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

      // Reached only after all thirteen lookups and the nested toolbar bind have returned without
      // a break.
      return new ActivityResetForgotPasswordBinding((ConstraintLayout) rootView, btnConfirm,
          clContent, imgConfirmEye, imgEye, layoutConfirmPassword, layoutPassword, llSuc, main,
          binding_toolbar, tvGoLogin, txtConfirmPassword, txtErrorConfirmPass, txtErrorPass,
          txtPassword);
    }
    // The message uses the full resource name, for example com.tt.tosport:id/llSuc when llSuc is
    // the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
