/*
 * Binds the views of the activity_account_safe layout into one object whose public final fields
 * give direct access to them. Both inflate overloads inflate without attaching, optionally add the
 * root to a parent, and then call bind. bind checks each required ID in declaration order, wraps
 * the toolbar child in a LayoutToolBarBinding, and builds the holder only when every view is
 * present. A missing view aborts with a NullPointerException that names the first absent ID.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class ActivityAccountSafeBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final LinearLayout llDeleteAccount;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llModifyPwd;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LayoutToolBarBinding toolbar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvNickName;

  /**
   * Holds the ViewStub itself, not the layout it inflates; once the stub is inflated it leaves the
   * hierarchy, so this field keeps pointing to the stub.
   */
  @NonNull
  public final ViewStub vStubNoInternet;

  private ActivityAccountSafeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivHead, @NonNull LinearLayout llDeleteAccount,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llModifyPwd,
      @NonNull LinearLayout llNickName, @NonNull LayoutToolBarBinding toolbar,
      @NonNull TextView tvEmail, @NonNull TextView tvNickName,
      @NonNull ViewStub vStubNoInternet) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llDeleteAccount = llDeleteAccount;
    this.llEmail = llEmail;
    this.llModifyPwd = llModifyPwd;
    this.llNickName = llNickName;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvNickName = tvNickName;
    this.vStubNoInternet = vStubNoInternet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the three-argument form with no parent and no attaching, so the returned root stands
    // alone until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater; the root is added manually so
    // that the value returned is always the layout root, never the parent.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping all remaining lookups and the
    // constructor.
    missingId: {
      id = R.id.ivHead;
      ShapeableImageView ivHead = (ShapeableImageView) LazyUtils.findChildViewById(id, rootView);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llDeleteAccount;
      LinearLayout llDeleteAccount = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llDeleteAccount == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llModifyPwd;
      LinearLayout llModifyPwd = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llModifyPwd == null) {
        break missingId;
      }

      id = R.id.llNickName;
      LinearLayout llNickName = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = LazyUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar's presence is checked here; binding its inner views is delegated.
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      id = R.id.tvEmail;
      TextView tvEmail = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = (TextView) LazyUtils.findChildViewById(id, rootView);
      if (tvNickName == null) {
        break missingId;
      }

      // The stub must still be in the tree when bind runs, because once inflated it is no longer
      // found by this ID.
      id = R.id.vStubNoInternet;
      ViewStub vStubNoInternet = (ViewStub) LazyUtils.findChildViewById(id, rootView);
      if (vStubNoInternet == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout root of this layout; passing any other root type
      // throws ClassCastException.
      return new ActivityAccountSafeBinding((ConstraintLayout) rootView, ivHead, llDeleteAccount,
          llEmail, llModifyPwd, llNickName, binding_toolbar, tvEmail, tvNickName,
          vStubNoInternet);
    }
    // For example, if every view up to llNickName exists but the toolbar is missing, id still
    // equals R.id.toolbar, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
