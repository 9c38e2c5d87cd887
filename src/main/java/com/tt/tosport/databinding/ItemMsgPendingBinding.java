/*
 * Holds typed references to the four child views of the item_msg_pending layout, under a
 * ConstraintLayout root. inflate creates the layout and passes its root to bind. bind resolves the
 * ids in a fixed order and only then calls the private constructor, so every field of a returned
 * binding is set. A missing id ends binding with a NullPointerException that names it.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.tt.tosport.R;

public final class ItemMsgPendingBinding implements RootViewProvider {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout flContainer;

  @NonNull
  public final ImageFilterView imgAvatar;

  /**
   * Bound from the id lottie_main, so the id in the layout and this field name differ.
   */
  @NonNull
  public final LottieAnimationView lottieMain;

  @NonNull
  public final TextView tvTime;

  private ItemMsgPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout flContainer, @NonNull ImageFilterView imgAvatar,
      @NonNull LottieAnimationView lottieMain, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.imgAvatar = imgAvatar;
    this.lottieMain = lottieMain;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root lacks container layout params, and the caller must add
    // getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is the layout root; the manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgPendingBinding bind(@NonNull View rootView) {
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

      // The lookup uses lottie_main, so renaming the field alone does not change which view is
      // found.
      id = R.id.lottie_main;
      LottieAnimationView lottieMain = (LottieAnimationView) LazyUtils.findChild(id, rootView);
      if (lottieMain == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) LazyUtils.findChild(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast runs after the four lookups, so a non-ConstraintLayout root fails with
      // ClassCastException rather than the missing-view message.
      return new ItemMsgPendingBinding((ConstraintLayout) rootView, flContainer, imgAvatar,
          lottieMain, tvTime);
    }
    // Example: flContainer found, imgAvatar null, so id is still R.id.imgAvatar and the message
    // names it; lottie_main and tvTime are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
