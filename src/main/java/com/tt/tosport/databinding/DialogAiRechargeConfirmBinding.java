/*
 * Binds the four text views of dialog_ai_recharge_confirm to typed fields on a ConstraintLayout
 * root. inflate creates the view tree and hands it to bind. bind resolves each id in turn and
 * either returns the complete holder or throws a NullPointerException with the name of the absent
 * view.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class DialogAiRechargeConfirmBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvTitle;

  private DialogAiRechargeConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvLeftBtn, @NonNull TextView tvRightBtn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, the same instance on every call.
    return rootView;
  }

  @NonNull
  public static DialogAiRechargeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiRechargeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view below means the returned view is the layout's own
    // root, whether or not a parent is passed.
    View root = inflater.inflate(R.layout.dialog_ai_recharge_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiRechargeConfirmBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name the missing one.
    int id;
    // Lookups run in field order: tvContent, tvLeftBtn, tvRightBtn, tvTitle. The first null stops
    // the sequence, so a layout missing both buttons reports only tvLeftBtn.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLeftBtn;
      TextView tvLeftBtn = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tvRightBtn;
      TextView tvRightBtn = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) LazyUtils.findChildView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAiRechargeConfirmBinding((ConstraintLayout) rootView, tvContent, tvLeftBtn,
          tvRightBtn, tvTitle);
    }
    // Turns the integer id into its resource name so the error message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
