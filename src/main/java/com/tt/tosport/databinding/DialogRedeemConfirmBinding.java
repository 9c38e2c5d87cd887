/*
 * Binds the dialog_redeem_confirm layout to typed final fields: a ConstraintLayout root holding
 * three AppCompatEditText inputs, several text views and a close button. inflate either creates
 * the tree or bind takes an existing one. bind checks the children in field order and stops at the
 * first id that resolves to null, throwing an exception that names it, so a caller never receives
 * a partly filled binding. The only state is the views each instance holds.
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

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

/**
 * Binding for R.layout.dialog_redeem_confirm. All eleven child views are required, and binding
 * fails if any one is missing.
 */
public final class DialogRedeemConfirmBinding implements RootViewProvider {
  /**
   * The inflated root. bind casts it to ConstraintLayout only at the constructor call, so a root
   * of another type fails with ClassCastException after all lookups succeed.
   */
  private final ConstraintLayout rootView;

  public final ImageView btnClose;

  public final ConstraintLayout conList;

  public final AppCompatEditText etAddress;

  public final AppCompatEditText etName;

  public final AppCompatEditText etPhone;

  public final LinearLayout linMid;

  public final TextView tv1;

  public final TextView tvLeftBtn;

  /**
   * The field name is spelled as it is in the layout id; renaming it would break the
   * R.id.tvRedreemText lookup in bind().
   */
  public final TextView tvRedreemText;

  public final TextView tvRemark;

  public final TextView tvRightBtn;

  /**
   * Private. Parameters are positional and several share the TextView or AppCompatEditText type,
   * so an order swap here or in bind would compile and wire the wrong views.
   */
  private DialogRedeemConfirmBinding(ConstraintLayout rootView, ImageView btnClose,
      ConstraintLayout conList, AppCompatEditText etAddress, AppCompatEditText etName,
      AppCompatEditText etPhone, LinearLayout linMid, TextView tv1, TextView tvLeftBtn,
      TextView tvRedreemText, TextView tvRemark, TextView tvRightBtn) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.conList = conList;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.linMid = linMid;
    this.tv1 = tv1;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRedreemText = tvRedreemText;
    this.tvRemark = tvRemark;
    this.tvRightBtn = tvRightBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout params from a
   * container.
   */
  public static DialogRedeemConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so inflate returns the dialog root itself. The optional
   * addView keeps attach behaviour but needs parent to be non-null when attachToParent is true.
   */
  public static DialogRedeemConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_redeem_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is cast to its field type, so an id reused on a different widget type throws
   * ClassCastException rather than being treated as missing.
   */
  public static DialogRedeemConfirmBinding bind(View rootView) {
    // Set before every lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) LazyUtils.findChildView(id,rootView);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.conList;
      ConstraintLayout conList = (ConstraintLayout) LazyUtils.findChildView(id,rootView);
      if (conList == null) {
        break missingId;
      }

      id = R.id.etAddress;
      AppCompatEditText etAddress = (AppCompatEditText) LazyUtils.findChildView(id,rootView);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = (AppCompatEditText) LazyUtils.findChildView(id,rootView);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      AppCompatEditText etPhone = (AppCompatEditText) LazyUtils.findChildView(id,rootView);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.linMid;
      LinearLayout linMid = (LinearLayout) LazyUtils.findChildView(id,rootView);
      if (linMid == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) LazyUtils.findChildView(id,rootView);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvLeftBtn;
      TextView tvLeftBtn = (TextView) LazyUtils.findChildView(id,rootView);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tvRedreemText;
      TextView tvRedreemText = (TextView) LazyUtils.findChildView(id,rootView);
      if (tvRedreemText == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = (TextView) LazyUtils.findChildView(id,rootView);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvRightBtn;
      TextView tvRightBtn = (TextView) LazyUtils.findChildView(id,rootView);
      if (tvRightBtn == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new DialogRedeemConfirmBinding((ConstraintLayout) rootView, btnClose, conList,
          etAddress, etName, etPhone, linMid, tv1, tvLeftBtn, tvRedreemText, tvRemark, tvRightBtn);
    }
    // getResourceName maps the int id to its full resource name. For example, with etPhone missing
    // but the four views before it present, the message ends in id/etPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
