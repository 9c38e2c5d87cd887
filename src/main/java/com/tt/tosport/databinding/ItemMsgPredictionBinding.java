/*
 * Holds typed references to the four child views of the item_msg_prediction layout, under a
 * ConstraintLayout root. inflate creates the layout and passes the root to bind. bind resolves
 * flContainer, imgAvatar, tvTime and txtMsg in that order before the private constructor stores
 * them in final fields. If any lookup returns null, bind throws a NullPointerException naming that
 * id instead of returning a partial binding.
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

public final class ItemMsgPredictionBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout flContainer;

  @NonNull
  public final ImageFilterView imgAvatar;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as AppCompatTextView, so bind requires the view under txtMsg to be that class or one of
   * its subclasses.
   */
  @NonNull
  public final AppCompatTextView txtMsg;

  private ItemMsgPredictionBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMsgPredictionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root has no container layout params until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgPredictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout's own root; the addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg_prediction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgPredictionBinding bind(@NonNull View rootView) {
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

      // The root is cast only after the four lookups succeed, so a root that is not a
      // ConstraintLayout gives ClassCastException here.
      return new ItemMsgPredictionBinding((ConstraintLayout) rootView, flContainer, imgAvatar,
          tvTime, txtMsg);
    }
    // Example: flContainer, imgAvatar and tvTime found but txtMsg null, so id holds R.id.txtMsg
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
