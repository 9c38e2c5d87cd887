/*
 * Binds the twelve child views of the item_redeem_record layout into final fields, with a
 * ConstraintLayout root. inflate creates the view tree from that layout, optionally adds it to a
 * parent, and then calls bind. bind can also wrap an already inflated view. bind resolves the ids
 * one by one: btnCopy first and vLine last. It stops at the first id that is not found and throws
 * a NullPointerException carrying that id's resource name. Because of this, every field of a
 * returned instance is non-null.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class ItemRedeemRecordBinding implements RootViewProvider {
  /**
   * Private root, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final ConstraintLayout conCardInfo;

  @NonNull
  public final ShapeableImageView ivProduct;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPointsUse;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvProductType;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Held as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, and only after each of the twelve views has been found.
   */
  private ItemRedeemRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCopy,
      @NonNull ConstraintLayout conCardInfo, @NonNull ShapeableImageView ivProduct,
      @NonNull LinearLayout lin1, @NonNull TextView tvCardNumber, @NonNull TextView tvOrderNum,
      @NonNull TextView tvPointsUse, @NonNull TextView tvProduct, @NonNull TextView tvProductType,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.conCardInfo = conCardInfo;
    this.ivProduct = ivProduct;
    this.lin1 = lin1;
    this.tvCardNumber = tvCardNumber;
    this.tvOrderNum = tvOrderNum;
    this.tvPointsUse = tvPointsUse;
    this.tvProduct = tvProduct;
    this.tvProductType = tvProductType;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, the type bind cast it to.
    return rootView;
  }

  @NonNull
  public static ItemRedeemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the other overload neither attaches the view
    // nor touches a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedeemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the item's own root rather than
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.item_redeem_record, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedeemRecordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Every lookup writes id before searching, so the break leaves id equal to the first missing
    // view. For example, if tvStatus were absent, the seven lookups before it succeed, id is
    // R.id.tvStatus at the break, and that is the name reported.
    missingId: {
      id = R.id.btnCopy;
      ImageView btnCopy = LazyUtils.findChildViewById(id, rootView);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.conCardInfo;
      ConstraintLayout conCardInfo = LazyUtils.findChildViewById(id, rootView);
      if (conCardInfo == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ShapeableImageView ivProduct = LazyUtils.findChildViewById(id, rootView);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = LazyUtils.findChildViewById(id, rootView);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = LazyUtils.findChildViewById(id, rootView);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = LazyUtils.findChildViewById(id, rootView);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvPointsUse;
      TextView tvPointsUse = LazyUtils.findChildViewById(id, rootView);
      if (tvPointsUse == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = LazyUtils.findChildViewById(id, rootView);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvProductType;
      TextView tvProductType = LazyUtils.findChildViewById(id, rootView);
      if (tvProductType == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = LazyUtils.findChildViewById(id, rootView);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = LazyUtils.findChildViewById(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = LazyUtils.findChildViewById(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemRedeemRecordBinding((ConstraintLayout) rootView, btnCopy, conCardInfo,
          ivProduct, lin1, tvCardNumber, tvOrderNum, tvPointsUse, tvProduct, tvProductType,
          tvStatus, tvTime, vLine);
    }
    // Converts the missing int id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
