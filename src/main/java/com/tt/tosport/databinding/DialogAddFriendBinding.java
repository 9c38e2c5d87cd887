/*
 * Gives typed access to the six required children of the dialog_add_friend layout, so dialog code
 * reaches its buttons, avatar and username without doing its own lookups. Both inflate overloads
 * end in bind. bind looks up each child by id under the root and builds the holder only when every
 * child is present; otherwise it throws a NullPointerException naming the first missing id.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class DialogAddFriendBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final FrameLayout containerAvatar;

  @NonNull
  public final LinearLayout containerBtn;

  @NonNull
  public final ImageFilterView imgAvatar;

  @NonNull
  public final TextView txtUsername;

  /**
   * Private, so every instance comes out of bind after each view has passed its null check.
   */
  private DialogAddFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull FrameLayout containerAvatar, @NonNull LinearLayout containerBtn,
      @NonNull ImageFilterView imgAvatar, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.containerAvatar = containerAvatar;
    this.containerBtn = containerBtn;
    this.imgAvatar = imgAvatar;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container-derived layout params, and the caller
    // must add it somewhere to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent only supplies layout params
    // here; with true, inflate would return the parent, and bind would then treat the parent as
    // the root.
    View root = inflater.inflate(R.layout.dialog_add_friend, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFriendBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name the missing one.
    int id;
    // Any null lookup breaks out of this block, so the code after it runs only with id set to the
    // first missing view in field order. For example, if btnCancel is found but btnConfirm is not,
    // the message names btnConfirm.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = (AppCompatButton) LazyUtils.findChildView(id, rootView);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = (AppCompatButton) LazyUtils.findChildView(id, rootView);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.containerAvatar;
      FrameLayout containerAvatar = (FrameLayout) LazyUtils.findChildView(id, rootView);
      if (containerAvatar == null) {
        break missingId;
      }

      id = R.id.containerBtn;
      LinearLayout containerBtn = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (containerBtn == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageFilterView imgAvatar = (ImageFilterView) LazyUtils.findChildView(id, rootView);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = (TextView) LazyUtils.findChildView(id, rootView);
      if (txtUsername == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogAddFriendBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          containerAvatar, containerBtn, imgAvatar, txtUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
