/*
 * Binds dialog_daltavo_company, whose root is a LinearLayout, to typed fields for a save button, a
 * check image, the linApplyAll row, a list and a close image. inflate passes the new tree to bind.
 * bind requires those five children before building the holder and throws a NullPointerException
 * with the resource name of the first one missing.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

/**
 * Binds dialog_daltavo_company; vRoot is the root LinearLayout itself, not a separate child.
 */
public final class DialogDaltavoCompanyBinding implements RootViewProvider {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLSave;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout linApplyAll;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final ImageView vClose;

  @NonNull
  public final LinearLayout vRoot;

  private DialogDaltavoCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnLSave, @NonNull ImageView ivCheck,
      @NonNull LinearLayout linApplyAll, @NonNull RecyclerView rcView, @NonNull ImageView vClose,
      @NonNull LinearLayout vRoot) {
    this.rootView = rootView;
    this.btnLSave = btnLSave;
    this.ivCheck = ivCheck;
    this.linApplyAll = linApplyAll;
    this.rcView = rcView;
    this.vClose = vClose;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDaltavoCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDaltavoCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps bind's argument as the layout root. Inflating with true would
    // hand back the parent, and the LinearLayout casts in bind would then apply to the parent.
    View root = inflater.inflate(R.layout.dialog_daltavo_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDaltavoCompanyBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name the missing one.
    int id;
    // Five children are looked up in order: btnLSave, ivCheck, linApplyAll, rcView, vClose. A null
    // at any step leaves id on that view and jumps to the throw.
    missingId: {
      id = R.id.btnLSave;
      AppCompatButton btnLSave = (AppCompatButton) LazyUtils.findChildView(id, rootView);
      if (btnLSave == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = (ImageView) LazyUtils.findChildView(id, rootView);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.linApplyAll;
      LinearLayout linApplyAll = (LinearLayout) LazyUtils.findChildView(id, rootView);
      if (linApplyAll == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = (RecyclerView) LazyUtils.findChildView(id, rootView);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.vClose;
      ImageView vClose = (ImageView) LazyUtils.findChildView(id, rootView);
      if (vClose == null) {
        break missingId;
      }

      // vRoot needs no lookup or null check because rootView is non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout vRoot = (LinearLayout) rootView;

      return new DialogDaltavoCompanyBinding((LinearLayout) rootView, btnLSave, ivCheck, linApplyAll,
          rcView, vClose, vRoot);
    }
    // Reached only through a break, so id is always one of the five looked-up views, never vRoot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
