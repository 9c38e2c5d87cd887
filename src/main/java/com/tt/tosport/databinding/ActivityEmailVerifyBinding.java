/*
 * Binds the email verification layout under a ConstraintLayout root. It holds six
 * AppCompatEditText fields (txtOne, txtTwo, txtThird, txtFour, txtFive, txtSix) in a GridLayout,
 * TextViews for title, email, check-email text, resend and terms, and a toolbar wrapped in
 * LayoutToolBarWithoutDividerBinding. bind looks up each view in turn and wraps the toolbar as
 * soon as it is found. It builds the holder only after every lookup succeeds; otherwise it throws
 * a NullPointerException naming the first missing ID. inflate is the usual entry point and ends in
 * bind.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ActivityEmailVerifyBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridLayout layoutOtp;

  /**
   * Uses the divider-less toolbar binding type, unlike the chat and feedback screens, which use
   * LayoutToolBarBinding.
   */
  @NonNull
  public final LayoutToolBarWithoutDividerBinding toolbar;

  @NonNull
  public final TextView txtCheckEmail;

  @NonNull
  public final TextView txtEmail;

  /**
   * The edit-text fields are declared and passed in alphabetical order (txtFive, txtFour, txtOne,
   * then txtSix, txtThird, txtTwo), not numeric order; code that needs their sequence must go by
   * name.
   */
  @NonNull
  public final AppCompatEditText txtFive;

  @NonNull
  public final AppCompatEditText txtFour;

  @NonNull
  public final AppCompatEditText txtOne;

  @NonNull
  public final TextView txtResend;

  @NonNull
  public final AppCompatEditText txtSix;

  @NonNull
  public final TextView txtTNC;

  @NonNull
  public final AppCompatEditText txtThird;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final AppCompatEditText txtTwo;

  /**
   * Private; bind is the only way to get an instance, so every field is non-null once built.
   */
  private ActivityEmailVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout layoutOtp, @NonNull LayoutToolBarWithoutDividerBinding toolbar,
      @NonNull TextView txtCheckEmail, @NonNull TextView txtEmail,
      @NonNull AppCompatEditText txtFive, @NonNull AppCompatEditText txtFour,
      @NonNull AppCompatEditText txtOne, @NonNull TextView txtResend,
      @NonNull AppCompatEditText txtSix, @NonNull TextView txtTNC,
      @NonNull AppCompatEditText txtThird, @NonNull TextView txtTitle,
      @NonNull AppCompatEditText txtTwo) {
    this.rootView = rootView;
    this.layoutOtp = layoutOtp;
    this.toolbar = toolbar;
    this.txtCheckEmail = txtCheckEmail;
    this.txtEmail = txtEmail;
    this.txtFive = txtFive;
    this.txtFour = txtFour;
    this.txtOne = txtOne;
    this.txtResend = txtResend;
    this.txtSix = txtSix;
    this.txtTNC = txtTNC;
    this.txtThird = txtThird;
    this.txtTitle = txtTitle;
    this.txtTwo = txtTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_email_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailVerifyBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the missing view's ID can be reported.
    int id;
    missingId: {
      // First lookup: if layoutOtp is absent, the message names it even when later views are also
      // missing.
      id = R.id.layoutOtp;
      GridLayout layoutOtp = LazyUtils.findView(id, rootView);
      if (layoutOtp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = LazyUtils.findView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      // The wrap runs before the remaining lookups, so any exception from the nested bind surfaces
      // before txtCheckEmail or later views are checked.
      LayoutToolBarWithoutDividerBinding binding_toolbar = LayoutToolBarWithoutDividerBinding.bind(toolbar);

      id = R.id.txtCheckEmail;
      TextView txtCheckEmail = LazyUtils.findView(id, rootView);
      if (txtCheckEmail == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = LazyUtils.findView(id, rootView);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtFive;
      AppCompatEditText txtFive = LazyUtils.findView(id, rootView);
      if (txtFive == null) {
        break missingId;
      }

      id = R.id.txtFour;
      AppCompatEditText txtFour = LazyUtils.findView(id, rootView);
      if (txtFour == null) {
        break missingId;
      }

      id = R.id.txtOne;
      AppCompatEditText txtOne = LazyUtils.findView(id, rootView);
      if (txtOne == null) {
        break missingId;
      }

      id = R.id.txtResend;
      TextView txtResend = LazyUtils.findView(id, rootView);
      if (txtResend == null) {
        break missingId;
      }

      id = R.id.txtSix;
      AppCompatEditText txtSix = LazyUtils.findView(id, rootView);
      if (txtSix == null) {
        break missingId;
      }

      id = R.id.txtTNC;
      TextView txtTNC = LazyUtils.findView(id, rootView);
      if (txtTNC == null) {
        break missingId;
      }

      id = R.id.txtThird;
      AppCompatEditText txtThird = LazyUtils.findView(id, rootView);
      if (txtThird == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = LazyUtils.findView(id, rootView);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTwo;
      AppCompatEditText txtTwo = LazyUtils.findView(id, rootView);
      if (txtTwo == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityEmailVerifyBinding((ConstraintLayout) rootView, layoutOtp, binding_toolbar,
          txtCheckEmail, txtEmail, txtFive, txtFour, txtOne, txtResend, txtSix, txtTNC, txtThird,
          txtTitle, txtTwo);
    }
    // For example, if every view up to txtThird was found but txtTitle was not, id equals
    // R.id.txtTitle and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
