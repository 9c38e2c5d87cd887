/*
 * Gives typed access to the views of R.layout.dialog_login_faild. bind finds two LinearLayouts and
 * three TextViews by ID beneath the passed root and packages them with the ConstraintLayout root.
 * Both inflate overloads create the tree first and then delegate to bind. A missing view aborts
 * binding with an exception naming its ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class DialogLoginFaildBinding implements RootViewProvider {
  /**
   * getRoot returns this unchanged. bind casts its argument to ConstraintLayout, so only a tree
   * with that root type can be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvTitle;

  private DialogLoginFaildBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llContent, @NonNull TextView tvLeftBtn,
      @NonNull TextView tvRightBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBtn = llBtn;
    this.llContent = llContent;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginFaildBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginFaildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login_faild, parent, false);
    // Attaching here instead of through the inflater keeps the inflated root, not the parent, as
    // the value passed to bind. parent must be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginFaildBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so the code after the block reports the view that
    // failed. With llBtn and llContent present but tvLeftBtn missing, the message uses tvLeftBtn's
    // resource name.
    missingId: {
      id = R.id.llBtn;
      LinearLayout llBtn = LazyUtils.findView(id, rootView);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = LazyUtils.findView(id, rootView);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvLeftBtn;
      TextView tvLeftBtn = LazyUtils.findView(id, rootView);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tvRightBtn;
      TextView tvRightBtn = LazyUtils.findView(id, rootView);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = LazyUtils.findView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLoginFaildBinding((ConstraintLayout) rootView, llBtn, llContent, tvLeftBtn,
          tvRightBtn, tvTitle);
    }
    // Turns the numeric id into its package-qualified resource name so the NullPointerException
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
