/*
 * Holds typed references to the three child views of the item_msg_receive layout, rooted in a
 * ConstraintLayout, and unlike the send and prediction bindings it has no flContainer. inflate
 * creates the layout and passes the root to bind. bind resolves the ids in order and only then
 * builds the object with all fields set. A missing id ends binding with a NullPointerException
 * that names it.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemMsgReceiveBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imgAvatar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AppCompatTextView txtMsg;

  private ItemMsgReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imgAvatar, @NonNull TextView tvTime,
      @NonNull AppCompatTextView txtMsg) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.tvTime = tvTime;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns this layout's root; attachment is left to
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgReceiveBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.imgAvatar;
      ImageFilterView imgAvatar = (ImageFilterView) LazyUtils.findChild(id, rootView);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) LazyUtils.findChild(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      // The cast requires the view under txtMsg to be an AppCompatTextView or a subclass; any
      // other class throws ClassCastException, not the missing-view error.
      AppCompatTextView txtMsg = (AppCompatTextView) LazyUtils.findChild(id, rootView);
      if (txtMsg == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout fails here only after
      // all three children have been found.
      return new ItemMsgReceiveBinding((ConstraintLayout) rootView, imgAvatar, tvTime, txtMsg);
    }
    // Example: imgAvatar found, tvTime null, so id is still R.id.tvTime and the message names it;
    // txtMsg is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
