/*
 * Holds the four TextViews of the layout_tips_dialog layout, rooted at a ConstraintLayout, as
 * non-null public fields. Both inflate overloads end in bind. bind resolves tvContent, tvLeftBtn,
 * tvRightBtn and tvTitle in that order and builds the binding only when all four are found. The
 * first missing view raises a NullPointerException naming its id.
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

public final class LayoutTipsDialogBinding implements RootViewProvider {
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

  private LayoutTipsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvLeftBtn, @NonNull TextView tvRightBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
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
  public static LayoutTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tips_dialog, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and falls through to the error below, with
    // id still set to the lookup that failed.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = LazyUtils.findViewOrNull(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLeftBtn;
      TextView tvLeftBtn = LazyUtils.findViewOrNull(id, rootView);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tvRightBtn;
      TextView tvRightBtn = LazyUtils.findViewOrNull(id, rootView);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = LazyUtils.findViewOrNull(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a ConstraintLayout. It
      // runs only after all four lookups succeed.
      return new LayoutTipsDialogBinding((ConstraintLayout) rootView, tvContent, tvLeftBtn,
          tvRightBtn, tvTitle);
    }
    // For example, if tvRightBtn is absent, id equals R.id.tvRightBtn and tvTitle is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
