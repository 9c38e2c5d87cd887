/*
 * Binds the deactivate dialog layout: inflate creates the ConstraintLayout tree and optionally
 * adds it to a parent, and bind looks up the icon, the content text, two button texts and the
 * title by id under that root. All five are required. The first one not found aborts binding with
 * an exception naming its resource, so callers get either a fully populated binding or none.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class LayoutDeactivateDialogBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvTitle;

  private LayoutDeactivateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTips, @NonNull TextView tvContent, @NonNull TextView tvLeftBtn,
      @NonNull TextView tvRightBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.tvContent = tvContent;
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
  public static LayoutDeactivateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeactivateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without a parent the view gets no parent layout params; passing a parent without attaching
    // only supplies them, and the manual addView keeps root as the inflated layout.
    View root = inflater.inflate(R.layout.layout_deactivate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeactivateDialogBinding bind(@NonNull View rootView) {
    // id always holds the resource of the latest lookup, so after a break it names the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block; reaching the return inside means every
    // view was found.
    missingId: {
      id = R.id.ivTips;
      ImageView ivTips = (ImageView) LazyUtils.findView(id, rootView);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) LazyUtils.findView(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLeftBtn;
      TextView tvLeftBtn = (TextView) LazyUtils.findView(id, rootView);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tvRightBtn;
      TextView tvRightBtn = (TextView) LazyUtils.findView(id, rootView);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) LazyUtils.findView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDeactivateDialogBinding((ConstraintLayout) rootView, ivTips, tvContent,
          tvLeftBtn, tvRightBtn, tvTitle);
    }
    // getResourceName gives the full form, for example com.tt.tosport:id/tvLeftBtn if that lookup
    // failed, and the exception message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
