/*
 * Binds the forgot-password layout under a ConstraintLayout root: a request button, an email
 * AppCompatEditText, an error TextView, a LinearLayout layoutEmail and a divider-less toolbar
 * binding. bind checks each child in turn and builds the holder, or throws a NullPointerException
 * naming the first absent ID. The field main is never looked up; it is the root itself.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ActivityForgotPasswordBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRequest;

  @NonNull
  public final LinearLayout layoutEmail;

  /**
   * Holds the same object that getRoot returns, so changes made through either one show through
   * the other.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LayoutToolBarWithoutDividerBinding toolbar;

  @NonNull
  public final AppCompatEditText txtEmail;

  @NonNull
  public final TextView txtErrorEmail;

  /**
   * Private; bind passes the root twice, once as rootView and once as main.
   */
  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRequest, @NonNull LinearLayout layoutEmail,
      @NonNull ConstraintLayout main, @NonNull LayoutToolBarWithoutDividerBinding toolbar,
      @NonNull AppCompatEditText txtEmail, @NonNull TextView txtErrorEmail) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.layoutEmail = layoutEmail;
    this.main = main;
    this.toolbar = toolbar;
    this.txtEmail = txtEmail;
    this.txtErrorEmail = txtErrorEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is manual and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the missing view's ID can be reported.
    int id;
    missingId: {
      id = R.id.btnRequest;
      AppCompatButton btnRequest = LazyUtils.findView(id, rootView);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      LinearLayout layoutEmail = LazyUtils.findView(id, rootView);
      if (layoutEmail == null) {
        break missingId;
      }

      // No lookup is done, so main has no missing-ID path; a root that is not a ConstraintLayout
      // fails here with ClassCastException before the toolbar is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = LazyUtils.findView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding resolves the toolbar's own children from the found view.
      LayoutToolBarWithoutDividerBinding binding_toolbar = LayoutToolBarWithoutDividerBinding.bind(toolbar);

      id = R.id.txtEmail;
      AppCompatEditText txtEmail = LazyUtils.findView(id, rootView);
      if (txtEmail == null) {
        break missingId;
      }

      // The last lookup; reaching it means the button, layoutEmail, the toolbar and txtEmail were
      // all found.
      id = R.id.txtErrorEmail;
      TextView txtErrorEmail = LazyUtils.findView(id, rootView);
      if (txtErrorEmail == null) {
        break missingId;
      }

      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, btnRequest, layoutEmail,
          main, binding_toolbar, txtEmail, txtErrorEmail);
    }
    // id holds the ID that failed, for example R.id.txtEmail when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
