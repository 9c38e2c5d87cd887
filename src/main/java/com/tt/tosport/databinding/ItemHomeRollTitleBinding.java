/*
 * Binds the item_home_roll_title layout. inflate builds the root without attaching it, adds it to
 * the parent if asked, then passes it to bind, which looks up five child views in a fixed order.
 * bind returns an instance only when all five are found; otherwise it throws NullPointerException
 * with the resource name of the first missing id.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

/**
 * 滚球标题项的数据绑定类。
 *
 * 该类关联布局文件中的所有 View 元素，
 * 包括：标题文本、显示隐藏切换区域等。
 */
public final class ItemHomeRollTitleBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout linShowHidden;

  @NonNull
  public final TextView tvRollMatchCnt;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected every
   * null lookup.
   */
  private ItemHomeRollTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivState,
      @NonNull LinearLayout linShowHidden, @NonNull TextView tvRollMatchCnt,
      @NonNull TextView tvState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.linShowHidden = linShowHidden;
    this.tvRollMatchCnt = tvRollMatchCnt;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRollTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRollTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and is done with addView below, so bind receives the layout
    // root. If attachToParent is true and the parent is null, the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_home_roll_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRollTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Any failed lookup breaks out to the error code below this block, and at that point id still
    // holds the id that failed.
    missingId: {
      id = R.id.ivState;
      ImageView ivState = LazyUtils.findChildView(id, rootView);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.linShowHidden;
      LinearLayout linShowHidden = LazyUtils.findChildView(id, rootView);
      if (linShowHidden == null) {
        break missingId;
      }

      id = R.id.tvRollMatchCnt;
      TextView tvRollMatchCnt = LazyUtils.findChildView(id, rootView);
      if (tvRollMatchCnt == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = LazyUtils.findChildView(id, rootView);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = LazyUtils.findChildView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the roll match item, no field here is filled by the root itself. The root is only
      // cast to ConstraintLayout, which throws ClassCastException for a root of another type.
      return new ItemHomeRollTitleBinding((ConstraintLayout) rootView, ivState, linShowHidden,
          tvRollMatchCnt, tvState, tvTitle);
    }
    // Converts the numeric id to its package:type/entry name for the message, for example
    // com.tt.tosport:id/tvState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
