/*
 * Holds typed references to the four child views of the item_msg_send layout, under a
 * ConstraintLayout root, with the same view types as the prediction binding. inflate creates the
 * layout and hands its root to bind. bind resolves each id in a fixed order, and the private
 * constructor stores the views in final fields only once all are found. The first missing id
 * raises a NullPointerException with that id's resource name.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ItemMsgSendBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RelativeLayout, so bind's cast fails if the view under flContainer is another layout
   * class.
   */
  @NonNull
  public final RelativeLayout flContainer;

  @NonNull
  public final ImageFilterView imgAvatar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AppCompatTextView txtMsg;

  private ItemMsgSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout flContainer, @NonNull ImageFilterView imgAvatar,
      @NonNull TextView tvTime, @NonNull AppCompatTextView txtMsg) {
    this.rootView = rootView;
    this.flContainer = flContainer;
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
  public static ItemMsgSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach; the root gets its layout params only when the caller adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns this layout's root for bind; the addView
    // below attaches it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgSendBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.flContainer;
      RelativeLayout flContainer = (RelativeLayout) LazyUtils.findChild(id, rootView);
      if (flContainer == null) {
        break missingId;
      }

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
      AppCompatTextView txtMsg = (AppCompatTextView) LazyUtils.findChild(id, rootView);
      if (txtMsg == null) {
        break missingId;
      }

      // All four lookups have succeeded by here; the root cast then throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemMsgSendBinding((ConstraintLayout) rootView, flContainer, imgAvatar, tvTime,
          txtMsg);
    }
    // Example: flContainer null on the first lookup, so id holds R.id.flContainer and the message
    // names it without checking imgAvatar, tvTime or txtMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
